/*
 * Checks that an onboarding profile image page with no view still records a finished custom upload
 * as its updated state, replacing the avatar it was given.
 */
package com.sellerex.id.ui.onboarding;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.sellerex.id.model.MyProfileImage;
import com.sellerex.id.ui.customprofileimage.CustomProfileImageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The onboarding's profile image page, which hears of uploads for its whole life, view or not. */
@RunWith(RobolectricTestRunner.class)
public class ProfileImagePageTest {
    @Test
    public void anUploadThatEndsWhileThePageHasNoViewIsKept() {
        // The page is constructed but never added to an activity, so it has no view while the
        // upload ends.
        OnboardingProfileImagePageFragment page = new OnboardingProfileImagePageFragment();
        page.setProfileState(new MyProfileImage.Avatar("avatar"));
        page.onCustomProfileImageUploadSucceeded(new CustomProfileImageListener.ProfileImage(
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "image-1", "https://example.com/1.png", false));
        assertEquals(new MyProfileImage.Image("https://example.com/1.png", "image-1"), page.getUpdatedState());
    }
}
