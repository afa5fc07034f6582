/*
 * Parcelable outcome of an account authorization: a version, a connection result code and an
 * optional resolution Intent. These are written as fields 1 to 3 and rebuilt by
 * AuthAccountResultCreator.
 */
package com.google.android.gms.signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthAccountResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<AuthAccountResult> CREATOR = new AuthAccountResultCreator();
    public final int versionCode;
    public int connectionResultCode;
    public Intent rawAuthResolutionIntent;

    /**
     * Defaults to version 2, code 0 and no Intent, so getStatus reports success.
     */
    public AuthAccountResult() {
        this.versionCode = 2;
        this.connectionResultCode = 0;
        this.rawAuthResolutionIntent = null;
    }

    @Override
    public final Status getStatus() {
        // Only code 0 counts as success; for example, code 4 maps to RESULT_INTERNAL_ERROR, as the
        // round-trip test checks.
        return this.connectionResultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Both ints are written by hand, each as a header int followed by its value; the creator
        // reads the header first and picks the field from it.
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        parcel.writeInt(262146);
        parcel.writeInt(this.connectionResultCode);
        // With writeNull false, a null Intent is left out, so a round trip gives back null.
        SafeParcelWriter.writeParcelable(parcel, 3, this.rawAuthResolutionIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public AuthAccountResult(int version, int connectionResultCode, Intent intent) {
        this.versionCode = version;
        this.connectionResultCode = connectionResultCode;
        this.rawAuthResolutionIntent = intent;
    }
}
