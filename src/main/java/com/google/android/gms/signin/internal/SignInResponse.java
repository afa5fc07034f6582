package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcel;

public final class SignInResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final ResolveAccountResponse resolveAccountResponse;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcel.beginVariableData(parcel, SafeParcel.OBJECT_HEADER);
        parcel.writeInt(262145);
        parcel.writeInt(this.versionCode);
        SafeParcel.writeParcelable(parcel, 2, this.connectionResult, flags, false);
        SafeParcel.writeParcelable(parcel, 3, this.resolveAccountResponse, flags, false);
        SafeParcel.finishVariableData(parcel, header);
    }

    public SignInResponse(int version, ConnectionResult connectionResult, ResolveAccountResponse resolveAccountResponse) {
        this.versionCode = version;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }
}
