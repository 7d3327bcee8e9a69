package app.encoding;

import androidx.datastore.preferences.protobuf.oo0o0O0;

import com.google.android.datatransport.Transformer;

import registry.ItemClickListener2;

/**
 * Maps each message type to the single encoder instance that writes it; the mode value selects the
 * branch taken in apply.
 */
public final class ProtoConfig implements Transformer {

    /**
     * Shared instance with mode 1; apply treats it the same as every mode other than 2.
     */
    public static final ProtoConfig ONE = new ProtoConfig(1);
    public final int mode;

    /**
     * Lazily created by ensureInstance with mode 0; null until that method has run.
     */
    public static ProtoConfig sInstance;

    public ProtoConfig(int mode) {
        this.mode = mode;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls leave the
     * existing one in place.
     */
    public static synchronized void ensureInstance() {
        if (sInstance == null) {
            sInstance = new ProtoConfig(0);
        }
    }

    // Registers the encoder used for each message type.
    public void configure(ItemClickListener2 itemClickListener2) {
        // Each registration binds one class to one encoder, and the same encoder class may serve
        // several types, so swapping an entry changes how that type is written. Types bound to a
        // Throwing or Unsupported encoder cannot be encoded: encoding one throws instead of
        // writing output.
        itemClickListener2.registerEncoder(ComponentHolder.class, ComponentHolderEncoder.INSTANCE);
        itemClickListener2.registerEncoder(TransportConfig.class, TransportConfigEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType01.class, MessageType01Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType02.class, ThrowChainHandler4.INSTANCE);
        itemClickListener2.registerEncoder(MessageType03.class, ThrowChainHandler9.INSTANCE);
        itemClickListener2.registerEncoder(ViewBindings.class, ViewBindingsEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType04.class, MessageType04Encoder.INSTANCE);
        itemClickListener2.registerEncoder(EmojiInputHelper.class, EncoderChainFiveB.INSTANCE);
        itemClickListener2.registerEncoder(ProfileEventSnapshot.class, ProfilerEventEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType05.class, ThrowChainHandler2.INSTANCE);
        itemClickListener2.registerEncoder(MessageType06.class, EncoderChainTwo.INSTANCE);
        itemClickListener2.registerEncoder(MessageType07.class, ThrowingActionDefault.INSTANCE);
        itemClickListener2.registerEncoder(TextBindings.class, EncoderChain6B.INSTANCE);
        itemClickListener2.registerEncoder(MessageType08.class, ChainSixGuard.INSTANCE);
        itemClickListener2.registerEncoder(VersionedKey.class, VersionedKeyEncoder.INSTANCE);
        itemClickListener2.registerEncoder(PlaceholderBuilder.class, PlaceholderBuilderEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType09.class, MessageType09Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType10.class, ThrowingConsumerDelta.INSTANCE);
        itemClickListener2.registerEncoder(MessageType11.class, MessageType11Encoder.INSTANCE);
        itemClickListener2.registerEncoder(CameraUpdateHelper.class, ThrowingConsumer11.INSTANCE);
        itemClickListener2.registerEncoder(ModelBundle.class, ModelBundleEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType12.class, MessageType12Encoder.INSTANCE);
        itemClickListener2.registerEncoder(ZoomState.class, ErrorCodeEncoder.INSTANCE);
        // Types from other packages are named in full here because their short names are not
        // imported into this file.
        itemClickListener2.registerEncoder(com.google.android.gms.internal.measurement.x0.class, MeasurementMessageEncoder1.INSTANCE);
        itemClickListener2.registerEncoder(ParcelWriter.class, ThrowingConsumer10.INSTANCE);
        itemClickListener2.registerEncoder(ParcelReader.class, ThrowingConsumer4.INSTANCE);
        itemClickListener2.registerEncoder(AbstractPlaceholder.class, AbstractPlaceholderEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType13.class, ChainThreeGuard.INSTANCE);
        itemClickListener2.registerEncoder(MessageType14.class, MessageType14Encoder.INSTANCE);
        itemClickListener2.registerEncoder(Murmur3Util.class, Murmur3UtilEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType15.class, MessageType15Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType16.class, MessageType16Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType17.class, EncoderChain6A.INSTANCE);
        itemClickListener2.registerEncoder(MessageType18.class, EncoderChain5A.INSTANCE);
        itemClickListener2.registerEncoder(MessageType19.class, MessageType19Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType20.class, MessageType20Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType21.class, EncoderChainFive.INSTANCE);
        itemClickListener2.registerEncoder(MessageType22.class, EncoderSingletonC.INSTANCE);
        itemClickListener2.registerEncoder(MessageType23.class, MessageType23Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType24.class, ThrowingEncoderZero.INSTANCE);
        itemClickListener2.registerEncoder(MessageType25.class, MessageType25Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType26.class, MessageType26Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType27.class, MessageType27Encoder.INSTANCE);
        itemClickListener2.registerEncoder(AnimatorSetHelper.class, ThrowChainHandler8.INSTANCE);
        itemClickListener2.registerEncoder(CharPredicate.class, ThrowingConsumer12.INSTANCE);
        itemClickListener2.registerEncoder(AbstractBaseThree.class, AbstractBaseThreeEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType28.class, ThrowChainHandler1.INSTANCE);
        itemClickListener2.registerEncoder(MessageType29.class, MessageType29Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType30.class, ThrowChainHandler3B.INSTANCE);
        itemClickListener2.registerEncoder(MessageType31.class, MessageType31Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType32.class, MessageType32Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType33.class, ChainOneGuard.INSTANCE);
        itemClickListener2.registerEncoder(MessageType34.class, ChainSevenGuard.INSTANCE);
        itemClickListener2.registerEncoder(AtomicUpdateHelper.class, AtomicUpdateHelperEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType35.class, MessageType35Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType36.class, EncoderChain3A.INSTANCE);
        itemClickListener2.registerEncoder(MessageType37.class, MessageType37Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType38.class, MessageType38Encoder.INSTANCE);
        itemClickListener2.registerEncoder(ZigZag.class, ZigZagEncoder.INSTANCE);
        itemClickListener2.registerEncoder(FeatureChecker.class, EncoderChainThree.INSTANCE);
        itemClickListener2.registerEncoder(MessageType39.class, ThrowingEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType40.class, MessageType40Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType41.class, MessageType41Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType42.class, MessageType42Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType43.class, MessageType43Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType44.class, MessageType44Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType45.class, ThrowingEncoder06.INSTANCE);
        itemClickListener2.registerEncoder(MessageType46.class, ThrowingEncoder04.INSTANCE);
        itemClickListener2.registerEncoder(PageState.class, MetricsEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType47.class, MessageType47Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType48.class, ThrowingEncoder11.INSTANCE);
        itemClickListener2.registerEncoder(MessageType49.class, ThrowingEncoder12.INSTANCE);
        // The message class comes from the datastore protobuf import at the top of the file, and
        // its name is used exactly as imported.
        itemClickListener2.registerEncoder(oo0o0O0.class, DatastoreMessageEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType50.class, ThrowingEncoder15.INSTANCE);
        itemClickListener2.registerEncoder(MessageType51.class, MessageType51Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType52.class, MessageType52Encoder.INSTANCE);
        itemClickListener2.registerEncoder(RoomDatabaseBuilderProvider.class, ThrowingEncoder14.INSTANCE);
        itemClickListener2.registerEncoder(MessageType53.class, ThrowingEncoder16.INSTANCE);
        itemClickListener2.registerEncoder(MessageType54.class, ThrowingEncoder17.INSTANCE);
        itemClickListener2.registerEncoder(MessageType55.class, ThrowingEncoder18.INSTANCE);
        itemClickListener2.registerEncoder(MessageType56.class, MessageType56Encoder.INSTANCE);
        itemClickListener2.registerEncoder(NullSafe.class, NullSafeEncoder.INSTANCE);
        itemClickListener2.registerEncoder(com.google.android.gms.internal.measurement.z6.class, MeasurementMessageEncoder2.INSTANCE);
        itemClickListener2.registerEncoder(MessageType57.class, ChainFourGuard.INSTANCE);
        itemClickListener2.registerEncoder(MessageType58.class, ChainEightGuard.INSTANCE);
        itemClickListener2.registerEncoder(MessageType59.class, MessageType59Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MarkerBase.class, MarkerBaseEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType60.class, MessageType60Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType61.class, ThrowingActionAlt.INSTANCE);
        itemClickListener2.registerEncoder(TaskFactory.class, TaskFactoryEncoder.INSTANCE);
        itemClickListener2.registerEncoder(NullCheck.class, ThrowChainHandler3.INSTANCE);
        itemClickListener2.registerEncoder(MessageType62.class, ThrowingConsumerEpsilon.INSTANCE);
        itemClickListener2.registerEncoder(MessageType63.class, MessageType63Encoder.INSTANCE);
        itemClickListener2.registerEncoder(WebViewProviderLoader.class, EncoderChainSeven.INSTANCE);
        itemClickListener2.registerEncoder(MessageType64.class, MessageType64Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType65.class, MessageType65Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType66.class, EncoderChain3B.INSTANCE);
        itemClickListener2.registerEncoder(MessagingConstants.class, MessagingConstantsEncoder.INSTANCE);
        itemClickListener2.registerEncoder(CursorUtil.class, CursorUtilEncoder.INSTANCE);
        itemClickListener2.registerEncoder(BufferedSources.class, ThrowingConsumer1.INSTANCE);
        itemClickListener2.registerEncoder(MessageType67.class, ThrowingConsumer7.INSTANCE);
        itemClickListener2.registerEncoder(MessageType68.class, MessageType68Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType69.class, ThrowingConsumer.INSTANCE);
        itemClickListener2.registerEncoder(StringUtils.class, StringUtilsEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType70.class, MessageType70Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType71.class, MessageType71Encoder.INSTANCE);
        itemClickListener2.registerEncoder(ObservableMap.class, ObservableMapEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType72.class, ThrowingConsumer6.INSTANCE);
        itemClickListener2.registerEncoder(Sets.class, SetsEncoder.INSTANCE);
        itemClickListener2.registerEncoder(Utf8Bytes.class, Utf8BytesEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessagingPrefs.class, UnsupportedTwoFieldEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType73.class, MessageType73Encoder.INSTANCE);
        itemClickListener2.registerEncoder(StreamUtils.class, EncoderChain4A.INSTANCE);
        itemClickListener2.registerEncoder(MessageType74.class, MessageType74Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType75.class, EncoderChain2A.INSTANCE);
        itemClickListener2.registerEncoder(MessageType76.class, MessageType76Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType77.class, MessageType77Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType78.class, ThrowingEncoder05.INSTANCE);
        itemClickListener2.registerEncoder(ViewDragCallback.class, ViewDragCallbackEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType79.class, EncoderChainTwoAlt.INSTANCE);
        itemClickListener2.registerEncoder(MessageType80.class, MessageType80Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType81.class, MessageType81Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType82.class, ThrowingEncoder08.INSTANCE);
        itemClickListener2.registerEncoder(MessageType83.class, ThrowingEncoder07.INSTANCE);
        itemClickListener2.registerEncoder(CornerTreatment.class, CornerTreatmentEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType84.class, EncoderChain1B.INSTANCE);
        itemClickListener2.registerEncoder(MessageType85.class, MessageType85Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType86.class, ThrowingEncoderFour.INSTANCE);
        itemClickListener2.registerEncoder(MessageType87.class, ThrowingConsumerGamma.INSTANCE);
        itemClickListener2.registerEncoder(MessageType88.class, ThrowChainHandler0B.INSTANCE);
        itemClickListener2.registerEncoder(MessageType89.class, MessageType89Encoder.INSTANCE);
        itemClickListener2.registerEncoder(ArrayChecks.class, ArrayChecksEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType90.class, MessageType90Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType91.class, ThrowingEncoder13.INSTANCE);
        itemClickListener2.registerEncoder(MessageType92.class, UnsupportedFourFieldEncoderB.INSTANCE);
        itemClickListener2.registerEncoder(MessageType93.class, EncoderChain2B.INSTANCE);
        itemClickListener2.registerEncoder(MessageType94.class, MessageType94Encoder.INSTANCE);
        itemClickListener2.registerEncoder(OrdinalLookup.class, EncoderSingletonB.INSTANCE);
        itemClickListener2.registerEncoder(ResultDispatcher.class, ThrowingEncoderTwo.INSTANCE);
        itemClickListener2.registerEncoder(ListenerUtil.class, ListenerUtilEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType95.class, ThrowingEncoder10.INSTANCE);
        itemClickListener2.registerEncoder(WindowInsetsHelper.class, ThrowingEncoder09.INSTANCE);
        itemClickListener2.registerEncoder(MatrixTransformer.class, ThrowingConsumerBeta.INSTANCE);
        itemClickListener2.registerEncoder(PlaceholderBaseB.class, PlaceholderBaseBEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType96.class, MessageType96Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType97.class, MessageType97Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType98.class, ThrowingEncoder02.INSTANCE);
        itemClickListener2.registerEncoder(BooleanCallback.class, BooleanCallbackEncoder.INSTANCE);
        itemClickListener2.registerEncoder(TypedArrayHelper.class, ThrowingConsumer3.INSTANCE);
        itemClickListener2.registerEncoder(MessageType99.class, ThrowingConsumer9.INSTANCE);
        itemClickListener2.registerEncoder(MessageType100.class, MessageType100Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType101.class, ThrowingEncoder01.INSTANCE);
        itemClickListener2.registerEncoder(MessageType102.class, ThrowChainHandler0A.INSTANCE);
        itemClickListener2.registerEncoder(MessageType103.class, MessageType103Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType104.class, MessageType104Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType105.class, MessageType105Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType106.class, ThrowingEncoder03.INSTANCE);
        itemClickListener2.registerEncoder(MessageType107.class, UnsupportedFourFieldEncoderA.INSTANCE);
        itemClickListener2.registerEncoder(AbstractBaseTwo.class, AbstractBaseTwoEncoder.INSTANCE);
        itemClickListener2.registerEncoder(AbstractBaseOne.class, DetectionEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType108.class, MessageType108Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType109.class, ThrowingConsumer8.INSTANCE);
        itemClickListener2.registerEncoder(MessageType110.class, ThrowingConsumer2.INSTANCE);
        itemClickListener2.registerEncoder(MetadataReader.class, ThrowingConsumerAlpha.INSTANCE);
        itemClickListener2.registerEncoder(MessageType111.class, MessageType111Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType112.class, ThrowingEncoderThree.INSTANCE);
        itemClickListener2.registerEncoder(MessageType113.class, ThrowingEncoder22.INSTANCE);
        itemClickListener2.registerEncoder(MessageType114.class, ThrowingEncoder21.INSTANCE);
        itemClickListener2.registerEncoder(ShapeCompatUtils.class, ShapeCompatUtilsEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType115.class, UnsupportedFourFieldEncoderC.INSTANCE);
        itemClickListener2.registerEncoder(MessageType116.class, ThrowingActionSimple.INSTANCE);
        itemClickListener2.registerEncoder(MessageType117.class, ThrowingEncoder19.INSTANCE);
        itemClickListener2.registerEncoder(MessageType118.class, ThrowingEncoder20.INSTANCE);
        itemClickListener2.registerEncoder(MessageType119.class, EncoderChain1A.INSTANCE);
        itemClickListener2.registerEncoder(StreamSkipper.class, StreamSkipperEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType120.class, MessageType120Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType121.class, EncoderSingletonAlt.INSTANCE);
        itemClickListener2.registerEncoder(DeviceOpener.class, EncoderSingleton.INSTANCE);
        itemClickListener2.registerEncoder(MessageType122.class, MessageType122Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType123.class, ThrowingEncoderOne.INSTANCE);
        itemClickListener2.registerEncoder(RequestState.class, ThrowingActionSecond.INSTANCE);
        itemClickListener2.registerEncoder(MessageType124.class, EncoderChain2C.INSTANCE);
        itemClickListener2.registerEncoder(Preconditions.class, UnsupportedThreeFieldEncoderA.INSTANCE);
        itemClickListener2.registerEncoder(MessageType125.class, MessageType125Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType126.class, ChainTwoGuard.INSTANCE);
        itemClickListener2.registerEncoder(MessageType127.class, ThrowChainHandler15.INSTANCE);
        itemClickListener2.registerEncoder(MessageType128.class, MessageType128Encoder.INSTANCE);
        itemClickListener2.registerEncoder(ByteReader.class, ByteReaderEncoder.INSTANCE);
        itemClickListener2.registerEncoder(PlaceholderBaseA.class, PlaceholderBaseAEncoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType129.class, ThrowChainHandler14.INSTANCE);
        itemClickListener2.registerEncoder(MessageType130.class, ChainFiveGuard.INSTANCE);
        itemClickListener2.registerEncoder(MessageType131.class, MessageType131Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType132.class, EncoderChainFiveAlt.INSTANCE);
        itemClickListener2.registerEncoder(MessageType133.class, ThrowingConsumer5.INSTANCE);
        itemClickListener2.registerEncoder(ByteBooleanConverter.class, ByteBooleanConverterEncoder.INSTANCE);
        itemClickListener2.registerEncoder(SizeChecks.class, UnsupportedFourFieldEncoderD.INSTANCE);
        itemClickListener2.registerEncoder(MessageType134.class, MessageType134Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType135.class, MessageType135Encoder.INSTANCE);
        itemClickListener2.registerEncoder(MessageType136.class, ThrowingActionWrapped.INSTANCE);
        itemClickListener2.registerEncoder(RoomDatabaseUtil.class, RoomDatabaseUtilEncoder.INSTANCE);
    }

    /**
     * Both branches perform the same cast, so the mode makes no difference here. Any input that is
     * not a byte array, including a value of the wrong type, throws ClassCastException; null
     * passes through as null.
     */
    @Override
    public Object apply(Object obj) {
        switch (mode) {
            case 2:
                return (byte[]) obj;
            default:
                return (byte[]) obj;
        }
    }
}
