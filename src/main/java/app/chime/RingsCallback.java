/*
 * Routes replies from chime ring requests to ChimeRingsView by dispatch id. For id 0, the
 * ring-list query, success parses ChimeRingsResult and shows its list, while errors are ignored.
 * Every other id shows completion on success and an error on failure.
 */
package app.chime;

import com.fenrofen.base.entity.app_bean.ChimeRingsResult;

import app.util.CommonUtils;

import app.callback.device.TextCallback;

import app.dispatch6.ChimePresenter;

public final class RingsCallback implements TextCallback {
    public final int dispatchId;
    public final ChimePresenter presenter;

    public RingsCallback(ChimePresenter chimePresenter, int i) {
        this.dispatchId = i;
        this.presenter = chimePresenter;
    }

    private final void ignoreError(int code, String msg) {}

    @Override
    public final void onError(int i, String str) {
        switch (this.dispatchId) {
            // Id 0 swallows errors, so a failed list load leaves the view unchanged.
            case 0:
                break;
            case 1:
                ((ChimeRingsView) this.presenter.view).showError();
                break;
            case 2:
                ((ChimeRingsView) this.presenter.view).showError();
                return;
            case 3:
                ((ChimeRingsView) this.presenter.view).showError();
                return;
            default:
                ((ChimeRingsView) this.presenter.view).showError();
                return;
        }
    }

    @Override
    public final void onSuccess(String str) {
        switch (this.dispatchId) {
            case 0:
                {
                    // The presenter's view is cast to ChimeRingsView in every branch, so any other
                    // view type throws ClassCastException.
                    ChimeRingsResult result = (ChimeRingsResult) CommonUtils.fromJsonSafe(ChimeRingsResult.class, str);
                    ((ChimeRingsView) this.presenter.view).showRings(result.getResult());
                    return;
                }
            case 1:
                ((ChimeRingsView) this.presenter.view).showDone();
                return;
            case 2:
                ((ChimeRingsView) this.presenter.view).showDone();
                return;
            case 3:
                ((ChimeRingsView) this.presenter.view).showDone();
                return;
            default:
                ((ChimeRingsView) this.presenter.view).showDone();
                return;
        }
    }
}
