package app.player;

import app.zaldavo.PlayVideoControlMode;

/**
 * Second copy (outside the build): NetworkDiagnosticPresenter's override of the voice type switch
 * (setVoiceMode), whose PlayVideoControlMode member went to java-extra because no file calls it;
 * moved unchanged from src/main/java/app/player/NetworkDiagnosticPresenter.java.
 */
public final class NetworkDiagnosticPresenter extends PlayVideoControlMode {
   @Override
   public final void setVoiceMode(boolean isMuted) {
   }
}
