package adconfig;

/**
 * Ad service stand-in: builds a banner request. No ad is fetched.
 */
public final class BannerRequestBuilder {
    public final int kind;

    public BannerRequestBuilder(int kind) {
        this.kind = kind;
    }
}
