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
    public final void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcel.beginVariableData(parcel, SafeParcel.OBJECT_HEADER);
        int version = this.versionCode;
        parcel.writeInt(262145);
        parcel.writeInt(version);
        SafeParcel.writeParcelable(parcel, 2, this.connectionResult, i, false);
        SafeParcel.writeParcelable(parcel, 3, this.resolveAccountResponse, i, false);
        SafeParcel.finishVariableData(parcel, header);
    }

    public SignInResponse(int version, ConnectionResult secondField, ResolveAccountResponse thirdField) {
        this.versionCode = version;
        this.connectionResult = secondField;
        this.resolveAccountResponse = thirdField;
    }
}
