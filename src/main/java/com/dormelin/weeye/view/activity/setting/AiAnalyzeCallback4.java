/*
 * Turns the text result of an AI-analysis request into a BaseData value posted to one of four
 * LiveData fields of AiSettingViewModel. The type fixed at construction picks the target: 0 is tag
 * result, 1 is tag state, 2 is tag name, and any other value is update tag. onError posts a
 * failure wrapper carrying the code and message, and onSuccess posts a success value. postValue
 * lets either callback run off the main thread.
 */
package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;

import org.json.JSONObject;

import app.callback.device.TextCallback;
import app.util.CommonUtils;
import app.json.SafeJsonObject;

public final class AiAnalyzeCallback4 implements TextCallback {
    public final AiSettingViewModel viewModel;
    /**
     * Selects the LiveData both callbacks write to; every value other than 0, 1 and 2 falls to the
     * update-tag branch.
     */
    public final int type;

    public AiAnalyzeCallback4(AiSettingViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.type) {
            case 0:
                // Type 0 reports failure as an explicit Boolean.FALSE plus code and message, while
                // the default branch carries null as its value.
                this.viewModel.getTagResultData().postValue(new BaseData<>(Boolean.FALSE, i, str));
                return;
            case 1: {
                AiSettingViewModel viewModel = this.viewModel;
                viewModel.getTagStateData().postValue(viewModel.failData(i, str, null));
                return;
            }
            case 2: {
                AiSettingViewModel viewModel2 = this.viewModel;
                viewModel2.getTagNameData().postValue(viewModel2.failData(i, str, Boolean.FALSE));
                return;
            }
            default:
                this.viewModel.getUpdateTagData().postValue(new BaseData<>(null, i, str));
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        try {
            switch (this.type) {
                case 0:
                    this.viewModel.getTagResultData().postValue(new BaseData<>(Boolean.TRUE));
                    return;
                case 1: {
                    AiSettingViewModel viewModel = this.viewModel;
                    androidx.lifecycle.MutableLiveData stateData = viewModel.getTagStateData();
                    // Type 1 parses the reply and decodes the nested "result" string into an
                    // AiAnalyzeProjectBean only when that key exists. A reply without "result"
                    // posts null rather than a failure wrapper, so observers must handle null.
                    JSONObject safeJsonObject = new SafeJsonObject(str, 0);
                    if (safeJsonObject.has("result")) {
                        stateData.postValue(viewModel.successData((AiAnalyzeProjectBean) CommonUtils.fromJsonTyped(safeJsonObject.optString("result"),
                                new AiAnalyzeProjectTypeToken())));
                    } else {
                        stateData.postValue(null);
                    }
                    return;
                }
                case 2: {
                    AiSettingViewModel viewModel2 = this.viewModel;
                    viewModel2.getTagNameData().postValue(viewModel2.successData(Boolean.TRUE));
                    return;
                }
                default:
                    this.viewModel.getUpdateTagData().postValue(new BaseData<>(Boolean.TRUE));
                    return;
            }
        } catch (Throwable thrown) {
            // An exception from parsing or posting escapes unchecked through rethrow, so it
            // reaches the caller of onSuccess and never goes through onError.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the inferred T makes the checked exception pass unchanged without a throws
        // clause; the RuntimeException return type is never produced and only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
