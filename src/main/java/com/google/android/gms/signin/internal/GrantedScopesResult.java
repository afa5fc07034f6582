/*
 * Parcelable pair of granted scope names and a token, written as fields 1 and 2 and rebuilt by
 * GrantedScopesResultCreator. Whether it counts as success depends on the token alone.
 */
package com.google.android.gms.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class GrantedScopesResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<GrantedScopesResult> CREATOR = new GrantedScopesResultCreator();
    public final List<String> grantedScopes;
    public final String token;

    @Override
    public final Status getStatus() {
        // The scope list is never looked at; for example, ["email"] with a null token is still an
        // internal error.
        return token != null ? Status.RESULT_SUCCESS : Status.RESULT_INTERNAL_ERROR;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeStringList(parcel, 1, this.grantedScopes, false);
        // With writeNull false, a null token is not written, so after a round trip it stays null
        // and the status stays an error.
        SafeParcelWriter.writeString(parcel, 2, this.token, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public GrantedScopesResult(List<String> grantedScopes, String token) {
        this.grantedScopes = grantedScopes;
        this.token = token;
    }
}
