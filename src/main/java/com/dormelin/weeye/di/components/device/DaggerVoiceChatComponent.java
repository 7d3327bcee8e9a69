/*
 * Meets the VoiceChatComponent contract without injecting anything: inject() leaves the fragment
 * unchanged, and the component holds no state.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.VoiceChatModule;
import com.dormelin.weeye.view.fragment.VoiceChatFragment;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class DaggerVoiceChatComponent implements VoiceChatComponent {
  private DaggerVoiceChatComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Works the same as builder().build(), which is possible because no module is required.
   */
  public static VoiceChatComponent create() {
    return new Builder().build();
  }

  @Override
  public void inject(VoiceChatFragment fragment) {
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder voiceChatModule(VoiceChatModule voiceChatModule) {
      // The module is only checked for null and then dropped, and build() never uses it.
      Preconditions.checkNotNull(voiceChatModule);
      return this;
    }

    public VoiceChatComponent build() {
      return new DaggerVoiceChatComponent();
    }
  }
}
