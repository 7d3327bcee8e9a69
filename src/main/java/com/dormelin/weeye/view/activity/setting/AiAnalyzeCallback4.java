package com.dormelin.weeye.view.activity.setting;

import com.fenrofen.base.entity.app_bean.BaseData;
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean;

import org.json.JSONObject;

import app.callback.device.TextCallback;
import app.util.CommonUtils;
import app.json.SafeJsonObject;

/**
 * type picks which live data gets the result: 0 tag result, 1 tag state, 2 tag name, others update
 * tag.
 */
public final class AiAnalyzeCallback4 implements TextCallback {
    public final AiAnalyzeViewModel viewModel;
    public final int type;

    public AiAnalyzeCallback4(AiAnalyzeViewModel viewModel, int i) {
        this.type = i;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(int i, String str) {
        switch (this.type) {
            // Failures carry the error code and message; tag result and tag name report FALSE as
            // data, tag state and update tag report null.
            case 0:
                this.viewModel.tagResultData.OooO(new BaseData<>(Boolean.FALSE, i, str));
                return;
            case 1: {
                AiAnalyzeViewModel viewModel = this.viewModel;
                viewModel.tagStateData.OooO(viewModel.failData(i, str, null));
                return;
            }
            case 2: {
                AiAnalyzeViewModel viewModel2 = this.viewModel;
                viewModel2.tagNameData.OooO(viewModel2.failData(i, str, Boolean.FALSE));
                return;
            }
            default:
                this.viewModel.updateTagData.OooO(new BaseData<>(null, i, str));
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        try {
            switch (this.type) {
                case 0:
                    this.viewModel.tagResultData.OooO(new BaseData<>(Boolean.TRUE));
                    return;
                case 1: {
                    AiAnalyzeViewModel viewModel = this.viewModel;
                    androidx.lifecycle.o00000O0_2 stateData = viewModel.tagStateData;
                    JSONObject safeJsonObject = new SafeJsonObject(str, 0);
                    // A reply without "result" posts null rather than fail data, so observers must
                    // treat null as "no project".
                    if (safeJsonObject.has("result")) {
                        stateData.OooO(viewModel.successData((AiAnalyzeProjectBean) CommonUtils.fromJsonTyped(safeJsonObject.optString("result"),
                                new AiAnalyzeTypeAdapter())));
                    } else {
                        stateData.OooO(null);
                    }
                    return;
                }
                case 2: {
                    AiAnalyzeViewModel viewModel2 = this.viewModel;
                    viewModel2.tagNameData.OooO(viewModel2.successData(Boolean.TRUE));
                    return;
                }
                default:
                    this.viewModel.updateTagData.OooO(new BaseData<>(Boolean.TRUE));
                    return;
            }
        } catch (Throwable thrown) {
            // Parsing exceptions are rethrown unchanged instead of reaching onError.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
