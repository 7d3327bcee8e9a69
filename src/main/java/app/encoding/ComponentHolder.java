package app.encoding;

import app.player.ClientSettings;

/**
 * Holds the six components taken from the settings, cast to their concrete types.
 */
public final class ComponentHolder {
   public final FirstComponent first;
   public final SecondComponent second;
   public final ThirdComponent third;
   public final FourthComponent fourth;
   public final FifthComponent fifth;
   public final SixthComponent sixth;

   public ComponentHolder(ClientSettings settings) {
      // Each cast throws ClassCastException if the settings field holds another type; a null field
      // is stored as null.
      this.first = (FirstComponent) settings.firstHolder;
      this.second = (SecondComponent) settings.secondHolder;
      this.third = (ThirdComponent) settings.thirdHolder;
      this.fourth = (FourthComponent) settings.fourthHolder;
      this.fifth = (FifthComponent) settings.fifthHolder;
      this.sixth = (SixthComponent) settings.sixthHolder;
   }
}
