package consent;

/**
 * Consent service stand-in: the parameters of a consent information request.
 */
public final class ConsentParams {
}
