/*
 * Immutable value holder for one onboarding entry: three int fields, a required plan source and an
 * image flag, with value-based equality, hashing and text form. planSource is checked for null at
 * construction and has no getter here, so it can only be seen through equals, hashCode and
 * toString.
 */
package app.onboarding;

import com.server.auditor.ssh.client.utils.analytics.Avo;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingData {
    private final int title;
    private final int description;
    private final int imageResId;
    private final Avo.ChoosePlanSource planSource;
    private final boolean isAttrImage;

    public OnboardingData(int title, int description, int imageResId, Avo.ChoosePlanSource planSource, boolean isAttrImage) {
        Intrinsics.checkNotNullParameter(planSource, "planSource");
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
        this.planSource = planSource;
        this.isAttrImage = isAttrImage;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final int getTitle() {
        return this.title;
    }

    public final boolean isAttrImage() {
        return this.isAttrImage;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference short-circuits to true; otherwise all five fields must match, and
        // planSource is compared with != so two sources match only if they are the same object.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnboardingData)) {
            return false;
        }
        OnboardingData onboardingData = (OnboardingData) obj;
        if (this.title != onboardingData.title) {
            return false;
        }
        if (this.description != onboardingData.description) {
            return false;
        }
        if (this.imageResId != onboardingData.imageResId) {
            return false;
        }
        if (this.planSource != onboardingData.planSource) {
            return false;
        }
        return this.isAttrImage == onboardingData.isAttrImage;
    }

    @Override
    public int hashCode() {
        // This uses the usual 31-multiplier fold over the fields in declaration order. For title
        // 1, description 2 and imageResId 3: 1*31+2 = 33, then 33*31+3 = 1026, then 1026*31 plus
        // planSource's hash, times 31 plus 1231 for true or 1237 for false.
        return (((((((Integer.hashCode(this.title) * 31) + Integer.hashCode(this.description)) * 31) + Integer.hashCode(this.imageResId)) * 31) + this.planSource.hashCode()) * 31) + Boolean.hashCode(this.isAttrImage);
    }

    @Override
    public String toString() {
        int title = this.title;
        int description = this.description;
        int imageResId = this.imageResId;
        Avo.ChoosePlanSource planSource = this.planSource;
        boolean isAttrImage = this.isAttrImage;
        // Prints the raw int values as they are stored.
        return "OnboardingData(title=" + title + ", description=" + description + ", imageResId=" + imageResId + ", planSource=" + planSource + ", isAttrImage=" + isAttrImage + ")";
    }
}
