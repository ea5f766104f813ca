package com.google.android.gms.internal.consent_sdk;

/**
 * Consent service stand-in: hands out the consent information.
 */
public final class ConsentInformationSource {
    public final ConsentInformation information;

    public ConsentInformationSource(ConsentInformation information) {
        this.information = information;
    }

    public ConsentInformation get() {
        return information;
    }
}
