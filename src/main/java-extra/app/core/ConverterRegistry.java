/*
 * Fills an encoding registry: the one method gives the ItemClickListener2 passed in a long series
 * of class keys, each paired with one encoder object read from that encoder's INSTANCE field. The
 * class keeps no state, so each call repeats the same registrations against whatever registry it
 * receives. What a registered entry later does is decided by that registry and by the encoders,
 * not here. The two imported keys, ScrollerHolder and MessageViewHolder, live in other packages,
 * and ComparisonsKt comes from the Kotlin standard library. Every other name is used without an
 * import, so it resolves within app.core.
 */
package app.core;

import kotlin.comparisons.ComparisonsKt;

import app.scroll.ScrollerHolder;

import messages.MessageViewHolder;

import registration.ItemClickListener2;

/**
 * No fields or constructors are declared, so the default constructor applies and separate
 * instances behave the same.
 */
public final class ConverterRegistry {

    /**
     * Binds each class to its encoder; many encoders here always throw when used, so registering a
     * type does not make it encodable.
     */
    public void registerConverters(ItemClickListener2 registry) {
        // The registrations run one after another and nothing here undoes them. If register throws
        // partway, the classes above the failing line stay registered and those below are never
        // added. A null registry fails on this first call, before anything is registered.
        registry.register(BarcodeRequest.class, LogEventEncoder.INSTANCE);
        registry.register(BarcodeConfig.class, MlConfigEncoder.INSTANCE);
        registry.register(FontRetrievalCallback.class, FontRetrievalCallbackEncoder.INSTANCE);
        registry.register(TripleDesCipher.class, TripleDesCipherEncoder.INSTANCE);
        registry.register(ColorUtils.class, ColorUtilsEncoder.INSTANCE);
        registry.register(ArrayUtils.class, ArrayUtilsEncoder.INSTANCE);
        registry.register(CameraTypeResolver.class, CameraTypeResolverEncoder.INSTANCE);
        registry.register(DeviceNameFormatter.class, DeviceNameFormatterEncoder.INSTANCE);
        registry.register(EglUtils.class, EglUtilsEncoder.INSTANCE);
        registry.register(ThrowingEncoderDepth2CModel.class, ThrowingEncoderDepth2C.INSTANCE);
        registry.register(AlarmRecordLabel.class, ThrowingEncoderDepth2D.INSTANCE);
        registry.register(AiFeatureHelper.class, ThrowingEncoderDepth2.INSTANCE);
        registry.register(ChainSetter5BModel.class, ChainSetter5B.INSTANCE);
        registry.register(BaseConfig.class, BcChainStep6C.INSTANCE);
        registry.register(BcReflectionSetterCModel.class, BcReflectionSetterC.INSTANCE);
        registry.register(ImageUtils.class, BcChainStep6.INSTANCE);
        registry.register(BcReflectionSetterDModel.class, BcReflectionSetterD.INSTANCE);
        registry.register(DeepEquals.class, BcPairFieldWriter.INSTANCE);
        registry.register(ResultCallback.class, ResultCallbackEncoder.INSTANCE);
        registry.register(EntryModel.class, EntryModelEncoder.INSTANCE);
        registry.register(FileLogger.class, FileLoggerEncoder.INSTANCE);
        // Same encoder shape as the tag-1 entries for NoOpHolder, RecentContactStore and
        // FilePathResolver.
        registry.register(BaseMarker.class, ChainSetterDepth1A.INSTANCE);
        // Keys and encoders pair one to one in this list: no class appears twice, and no encoder
        // is given to a second class. Reordering lines therefore changes only the order in which
        // register receives entries, and whether that order matters is up to register. Adding a
        // class that is already listed would depend on how register treats a repeated key, which
        // this method does not check.
        registry.register(MmkvMigration.class, MmkvMigrationEncoder.INSTANCE);
        registry.register(RecordModel.class, RecordModelEncoder.INSTANCE);
        registry.register(PayloadModel.class, PayloadModelEncoder.INSTANCE);
        registry.register(AbstractStub.class, AbstractStubEncoder.INSTANCE);
        registry.register(ErrorLogger.class, ErrorLoggerEncoder.INSTANCE);
        registry.register(TextAppender.class, TextAppenderEncoder.INSTANCE);
        registry.register(SnapshotModel.class, SnapshotModelEncoder.INSTANCE);
        registry.register(TaskAwait.class, TaskAwaitEncoder.INSTANCE);
        registry.register(CoroutineRunner.class, CoroutineRunnerEncoder.INSTANCE);
        registry.register(UrlParamUtil.class, BindingChainB.INSTANCE);
        registry.register(ClassifierUtils.class, ChainSetter5.INSTANCE);
        registry.register(NamedObject.class, ChainSetter4.INSTANCE);
        registry.register(PointExtrapolator.class, BcReflectionSetterE.INSTANCE);
        registry.register(MagicIndicatorHelper.class, MagicIndicatorHelperEncoder.INSTANCE);
        registry.register(DensityUtils2.class, ThrowingSetterWh.INSTANCE);
        registry.register(ColorEvaluator.class, ColorEvaluatorEncoder.INSTANCE);
        registry.register(ThreeFieldEncoderModel.class, ThreeFieldEncoder.INSTANCE);
        registry.register(ColorResolver.class, ThrowingEncoderDepth3B.INSTANCE);
        registry.register(NoOpHolder.class, ChainSetterDepth1C.INSTANCE);
        registry.register(PlaceholderBase.class, FieldTwoEncoder.INSTANCE);
        registry.register(MarkerBaseOne.class, BindingChainA.INSTANCE);
        registry.register(HttpMethods.class, HttpMethodsEncoder.INSTANCE);
        registry.register(BundleUtil.class, BundleUtilEncoder.INSTANCE);
        registry.register(SceneRemover.class, BcChainStep3C.INSTANCE);
        registry.register(BindingChainKModel.class, BindingChainK.INSTANCE);
        registry.register(BindingChainEModel.class, BindingChainE.INSTANCE);
        registry.register(BcChainStep3BModel.class, BcChainStep3B.INSTANCE);
        registry.register(ScheduleText.class, ChainSetter2C.INSTANCE);
        registry.register(HomeDeviceHolder.class, ChainSetter2B.INSTANCE);
        registry.register(BleLogger.class, BcReflectionSetterB.INSTANCE);
        registry.register(MathUtils.class, ThrowingSetterE.INSTANCE);
        registry.register(ThrowingSetterWeModel.class, ThrowingSetterWe.INSTANCE);
        registry.register(SummaryModel.class, SummaryModelEncoder.INSTANCE);
        registry.register(VideoProcessor.class, VideoProcessorEncoder.INSTANCE);
        registry.register(ChainInit1Model.class, ChainInit1.INSTANCE);
        registry.register(NvrChannelBuilder.class, BcChainSetterFour.INSTANCE);
        registry.register(WeChatPayHelper.class, BcQuadChainSetter.INSTANCE);
        registry.register(DetailModel.class, DetailModelEncoder.INSTANCE);
        registry.register(MetricModel.class, MetricModelEncoder.INSTANCE);
        registry.register(ChainInit2DModel.class, ChainInit2D.INSTANCE);
        registry.register(BcTripleChainSetterModel.class, BcTripleChainSetter.INSTANCE);
        registry.register(DefaultHolder.class, ChainSetterDepth6B.INSTANCE);
        registry.register(ByteMatcher.class, BcChainSetterThree.INSTANCE);
        registry.register(FieldFiveEncoderModel.class, FieldFiveEncoder.INSTANCE);
        registry.register(BarcodeScanner.class, BcChainStep3.INSTANCE);
        registry.register(NoOpHolderB.class, BcChainStep6B.INSTANCE);
        // Registers the three-level FieldTag encoder.
        registry.register(RequestHandler.class, ChainSetterDepth3A.INSTANCE);
        registry.register(ChainSetterDepth7Model.class, ChainSetterDepth7.INSTANCE);
        registry.register(DistributionTypeResolver.class, ThrowingSetterWd.INSTANCE);
        registry.register(ScreenSize.class, LazyHolder.INSTANCE);
        registry.register(ValueBinderAModel.class, ValueBinderA.INSTANCE);
        registry.register(RecordThumbnailUtils.class, ValueBinderF.INSTANCE);
        registry.register(BundleUtils.class, BundleUtilsEncoder.INSTANCE);
        registry.register(DisplayUtils.class, ChainInit4.INSTANCE);
        // ScrollerHolder comes from the app.scroll import. A single-type import takes precedence
        // over an app.core class with the same simple name, so the key here is always the imported
        // one.
        registry.register(ScrollerHolder.class, ThrowingEncoderDepth3.INSTANCE);
        registry.register(PictureSelectorHelper.class, ThrowingEncoderDepth4.INSTANCE);
        registry.register(TimeFormatter.class, CollectionMapper.INSTANCE);
        registry.register(DensityUtils.class, EmptyMap.INSTANCE);
        registry.register(SampleModel.class, SampleModelEncoder.INSTANCE);
        registry.register(ChainInit10Model.class, ChainInit10.INSTANCE);
        // Registers the two-level FieldTag encoder.
        registry.register(AbstractMarker.class, ChainSetterDepth2.INSTANCE);
        registry.register(EmptyBase.class, FieldThreeEncoderB.INSTANCE);
        registry.register(ChainSetter6Model.class, ChainSetter6.INSTANCE);
        registry.register(EmptyBase2.class, EmptyBase2Encoder.INSTANCE);
        registry.register(ReservedBase.class, ThrowingEncoderDepth3C.INSTANCE);
        registry.register(SegmentModel.class, SegmentModelEncoder.INSTANCE);
        registry.register(UserUnlockChecker.class, UserUnlockCheckerEncoder.INSTANCE);
        registry.register(AbstractBase.class, ChainSetter1B.INSTANCE);
        registry.register(AbstractSentinel.class, AbstractSentinelEncoder.INSTANCE);
        registry.register(AbstractPlaceholder.class, AbstractPlaceholderEncoder.INSTANCE);
        registry.register(ChainInit5Model.class, ChainInit5.INSTANCE);
        registry.register(ImageInfoWriterModel.class, ImageInfoWriter.INSTANCE);
        registry.register(ThemeAttrs.class, ThrowingEncoderDepth1.INSTANCE);
        // ChainSetterDepth6 and ChainSetterDepth6B build the same six-level descriptor but are
        // separate keys' encoders.
        registry.register(ScopeFactory.class, ChainSetterDepth6.INSTANCE);
        registry.register(BitmapUtils.class, ThrowingSetterF.INSTANCE);
        registry.register(ReportModel.class, ReportModelEncoder.INSTANCE);
        registry.register(FlutterContentSizingUtils.class, BindingChainF.INSTANCE);
        registry.register(BcChainSetterTwoModel.class, BcChainSetterTwo.INSTANCE);
        registry.register(PasswordValidator.class, FieldOneBareEncoder.INSTANCE);
        registry.register(AlarmMessageHelper.class, BcFirstSetter.INSTANCE);
        registry.register(RecentContactStore.class, ChainSetterDepth1B.INSTANCE);
        // Like the others this takes the encoder's INSTANCE.
        registry.register(HmacUtil.class, SingleFieldEncoder.INSTANCE);
        registry.register(GsonUtil.class, BcDoubleChainSetter.INSTANCE);
        registry.register(CoroutineUtilsKt.class, ChainInit6.INSTANCE);
        registry.register(PolylineDecoder.class, BindingChainC.INSTANCE);
        registry.register(BindingChainNModel.class, BindingChainN.INSTANCE);
        registry.register(DistanceCalculator.class, BindingChainI.INSTANCE);
        registry.register(JingleMsgDatabase.class, FieldFourEncoder.INSTANCE);
        registry.register(ZaldaVoSettings.class, ValueBinderG.INSTANCE);
        registry.register(QrCodeUtils.class, QrCodeUtilsEncoder.INSTANCE);
        registry.register(DensityUtil.class, BcSchemaWriterAlt.INSTANCE);
        registry.register(ErrorMessages.class, ErrorMessagesEncoder.INSTANCE);
        registry.register(ChainSetter1Model.class, ChainSetter1.INSTANCE);
        registry.register(GzipUtils.class, BcChainStep2B.INSTANCE);
        registry.register(YuvToNv21Converter.class, BindingChainD.INSTANCE);
        registry.register(ValueWriter.class, BindingChainJ.INSTANCE);
        registry.register(ObservableBase.class, ThrowingSetterG.INSTANCE);
        // MessageViewHolder resolves through the messages import in the same way, not to any class
        // of that name in app.core.
        registry.register(MessageViewHolder.class, MessageViewHolderEncoder.INSTANCE);
        registry.register(FieldUtils.class, ThrowingSetterWg.INSTANCE);
        registry.register(MapUtilsKt.class, MapUtilsKtEncoder.INSTANCE);
        registry.register(ChainSetter2AModel.class, ChainSetter2A.INSTANCE);
        registry.register(CalendarUtilsKt.class, ChainSetter3.INSTANCE);
        registry.register(ArrayStringifier.class, BcDoubleChainSetterB.INSTANCE);
        registry.register(ChainInit1BModel.class, ChainInit1B.INSTANCE);
        registry.register(ErrorLog.class, FieldTwoEncoderB.INSTANCE);
        registry.register(FilePathResolver.class, ChainSetterDepth1D.INSTANCE);
        registry.register(ListBuilderUtilsKt.class, ChainInit2A.INSTANCE);
        // ComparisonsKt is the kotlin.comparisons facade class from the Kotlin standard library,
        // imported above. This entry therefore keys on a library class rather than on one of this
        // program's own types.
        registry.register(ComparisonsKt.class, ComparisonsKtEncoder.INSTANCE);
        registry.register(NoOpBase.class, ChainInit2C.INSTANCE);
        registry.register(SetBuilderUtils.class, ChainInit2E.INSTANCE);
        registry.register(EnvelopeModel.class, EnvelopeModelEncoder.INSTANCE);
        registry.register(ScanCodeUtil.class, BcSchemaWriter.INSTANCE);
        registry.register(EasingUtils.class, ThrowingSetterWf.INSTANCE);
        registry.register(ChainSetter0Model.class, ChainSetter0.INSTANCE);
        registry.register(ExceptionLogger.class, BcSingleFieldWriter.INSTANCE);
        registry.register(ValueBinderIModel.class, ValueBinderI.INSTANCE);
        registry.register(ObservableScalarHelper.class, ValueBinderD.INSTANCE);
        // The method covers only the classes written out here and does not search for encoders. A
        // new class reaches the registry through this method only if it gets its own line.
        registry.register(AppContext.class, BcReflectionSetterA.INSTANCE);
        registry.register(BleDeviceParser.class, ThrowingSetterD.INSTANCE);
    }
}
