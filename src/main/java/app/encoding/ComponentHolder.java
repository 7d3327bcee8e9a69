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
      this.first = (FirstComponent) settings.firstComponent;
      this.second = (SecondComponent) settings.secondComponent;
      this.third = (ThirdComponent) settings.thirdComponent;
      this.fourth = (FourthComponent) settings.fourthComponent;
      this.fifth = (FifthComponent) settings.fifthComponent;
      this.sixth = (SixthComponent) settings.sixthComponent;
   }
}
