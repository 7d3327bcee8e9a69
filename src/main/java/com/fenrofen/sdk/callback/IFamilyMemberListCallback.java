package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.FamilyMember;
import java.util.List;

/**
 * The result of an SDK request: onSuccess with the result, or onError with the error code and message.
 */
public interface IFamilyMemberListCallback {
    void onSuccess(List<FamilyMember> memberList);

    void onError(int errorCode, String errorMsg);
}
