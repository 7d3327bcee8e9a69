/*
 * Handles the outcome of an image lookup for an event video screen. Kind 0 takes the value as the
 * image URL, stores it on the presenter's alarm message and hides the loading view. Any other kind
 * treats the value as a Throwable, logs its message and also hides loading.
 */
package app.zaldavo;

import app.device.FileLogger;

import app.util.function.ValueConsumer;

public final class ImageContentHandler implements ValueConsumer {
    public final int kind;
    public final CallbackRouter target;

    public ImageContentHandler(CallbackRouter router, int i) {
        this.kind = i;
        this.target = router;
    }

    @Override 
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                FileLogger.logWarn("showImageContent2", str);
                EventVideoPresenter videoPresenter = (EventVideoPresenter) this.target.managerRef;
                videoPresenter.alarmMessage.setImageUrl1(str);
                ((LockLogView) videoPresenter.activity).hideImageLoading();
                return;
            default:
                FileLogger.logWarn("showImageContent3", ((Throwable) obj).getMessage());
                ((LockLogView) ((EventVideoPresenter) this.target.managerRef).activity).hideImageLoading();
                return;
        }
    }
}
