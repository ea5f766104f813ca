package adconfig;

/**
 * Ad service stand-in: a banner request. No ad is fetched.
 */
public final class BannerRequest {
    public final int kind;

    public BannerRequest(BannerRequestBuilder builder) {
        this.kind = builder.kind;
    }
}
