/*
 * Parcelable sign-in request carrying a version and a ResolveAccountRequest, written as fields 1
 * and 2 and rebuilt by SignInRequestCreator.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    public final int versionCode;
    public final ResolveAccountRequest resolveAccountRequest;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The version is written by hand as a header int followed by its value, which matches how
        // the creator reads field 1.
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        // With writeNull false, a null request is omitted and comes back null.
        SafeParcelWriter.writeParcelable(parcel, 2, this.resolveAccountRequest, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public SignInRequest(int version, ResolveAccountRequest resolveAccountRequest) {
        this.versionCode = version;
        this.resolveAccountRequest = resolveAccountRequest;
    }
}
