/*
 * Turns AI capability lists, which arrive as JSON arrays of integer type codes, into
 * SettingAiItemBean rows for the AI settings screens, and turns those rows back into JSON strings.
 * containsAiType and hasAiType test one code against an array string. addAiItem maps a code to its
 * icons, color, background, label and AiModel, and files the bean into the picture, sound or
 * upgrade list chosen by its group. The add and collect methods decide which codes appear, in what
 * order, and where each row's master value and checked state come from. buildAiJson and
 * buildEnableJson then read the filled lists back; the object keeps no state of its own, and every
 * add method appends to the caller's lists without clearing them.
 */
package app.cloud.callback

import app.callback11.DeviceManager
import app.encoding.StringFormatter
import app.json.SafeJsonArray
import app.json.SafeJsonObject
import com.velrizo.smarteye.R
import com.fenrofen.base.base.activity.BaseActivity
import com.fenrofen.base.entity.app_bean.SettingAiItemBean
import com.fenrofen.sdk.bean.AiAnalyzeProjectBean
import com.fenrofen.sdk.bean.AiModel
import com.fenrofen.sdk.bean.DeviceAiType
import org.json.JSONArray

/**
 * AI设置工具类
 * 负责AI类型判断、JSON构建等工具方法
 */
object AiSettingUtils {

    /**
     * 判断 AI 类型列表是否包含指定类型，解析失败时按空列表处理
     */
    fun containsAiType(type: Int, dataStr: String?): Boolean {
        // If building the array throws, an empty array is used instead, so a malformed string
        // gives false rather than an exception. The caller cannot tell a parse failure apart from
        // a list that simply lacks the type.
        val array: JSONArray = try {
            SafeJsonArray(dataStr, 0)
        } catch (e: Exception) {
            // The failure is only printed to the error stream; nothing is returned or rethrown,
            // and the method goes on to scan the empty substitute.
            e.printStackTrace()
            // The substitute is a literal empty array, so the loop below runs zero times and the
            // method returns false.
            SafeJsonArray("[]", 0)
        }

        // A linear scan that stops at the first match, so duplicate codes in the array make no
        // difference. Example: type 4 against "[1,4,4]" compares 1, then 4, and returns true at
        // index 1 without looking at the last entry.
        for (i in 0 until array.length()) {
            // optInt gives 0 for an entry that cannot be read as a number, and no caller in this
            // object asks for type 0, so such entries never match. A numeric string such as "3" is
            // coerced by optInt and does match type 3.
            if (type == array.optInt(i)) {
                return true
            }
        }
        // Reached for an empty array, for the substitute array after a parse failure, and whenever
        // no entry equals type.
        return false
    }

    /**
     * 判断设备能力是否包含 AI 能力数据
     * 
     * @param type AI能力类型
     * @param dataStr 能力数据
     * @return 是否包含
     */
    fun hasAiType(type: Int, dataStr: String?): Boolean {
        // Same question as containsAiType, but the array is built inside the try, so a failure
        // jumps straight to return false instead of scanning an empty substitute. The callers in
        // this object use hasAiType for the device's local list and containsAiType for the cloud
        // list, yet on a parse failure both end with false.
        try {
            val array: JSONArray = SafeJsonArray(dataStr, 0)
            // The length test only skips the loop for an empty array; the loop by itself would
            // also fall through to false in that case.
            if (array.length() > 0) {
                for (i in 0 until array.length()) {
                    // Example: type 99 against "[1,99]" fails at index 0, matches at index 1 and
                    // returns true; against "[]" the loop never runs.
                    if (type == array.optInt(i)) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Printed and swallowed; control leaves the catch and reaches return false.
            e.printStackTrace()
        }
        // Also reached when the array was built but held no entry equal to type.
        return false
    }

    /**
     * 添加 AI 列表数据
     * 
     * @param group 类别 （图片还是声音）
     * @param type AI 能力类型
     * @param isEnable 主开关是否打开
     * @param isCheck 本项是否打开
     * @param mContext 上下文
     * @param pictureItemList 画面 AI 列表
     * @param soundItemList 声音 AI 列表
     * @param upgradeItemList 升级 AI 列表
     */
    fun addAiItem(
        group: Int,
        type: Int,
        isEnable: Boolean,
        isCheck: Boolean,
        mContext: android.content.Context,
        pictureItemList: MutableList<SettingAiItemBean>?,
        soundItemList: MutableList<SettingAiItemBean>?,
        upgradeItemList: MutableList<SettingAiItemBean>?
    ) {
        // Each numbered branch builds exactly one bean; codes 1 to 23 and 99 have branches, and
        // any other value, including 0 or a negative number, falls to the empty else, so nothing
        // is added to any list and no error is reported.
        when (type) {
            1 -> {
                // Types 1 to 4 use the eight-argument constructor; from type 5 onward an extra
                // true sits between isCheck and the label. A new branch has to follow one of these
                // two argument orders exactly, since the values are positional.
                val analyzeBasePerson = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_person,
                    R.mipmap.ic_message_ai_filter_person_g,
                    R.color.color_ai_person,
                    R.drawable.shape_ai_person,
                    isEnable,
                    isCheck,
                    mContext.getString(R.string.ai_analysis_people),
                    AiModel.PERSON
                )
                // The numeric code is stored on the bean before it is routed, so it is present
                // whichever list receives it; buildEnableJson reads it back through getAiType when
                // it writes its type array.
                analyzeBasePerson.setAiType(type)

                // group chooses the destination: 0 the picture list, 1 the sound list, any other
                // value the upgrade list. Each list is nullable and reached through ?.add, so a
                // null destination silently drops the bean. collectAiItems passes null for the
                // sound and upgrade lists, which is harmless there because it always uses group 0.
                when (group) {
                    0 -> pictureItemList?.add(analyzeBasePerson)
                    1 -> soundItemList?.add(analyzeBasePerson)
                    else -> {
                        // Only the upgrade row gets its icon changed after construction, to the
                        // ic_ai_upgrade variant; picture and sound rows keep the icons given to
                        // the constructor.
                        analyzeBasePerson.setIcon(R.mipmap.ic_ai_upgrade_person)
                        upgradeItemList?.add(analyzeBasePerson)
                    }
                }
            }
            2 -> {
                // Type 2 pairs the car icons, color and background with AiModel.CAR and the
                // vehicle label; routing by group is the same as for type 1.
                val analyzeBaseCar = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_car,
                    R.mipmap.ic_message_ai_filter_car_g,
                    R.color.color_ai_car,
                    R.drawable.shape_ai_car,
                    isEnable,
                    isCheck,
                    mContext.getString(R.string.ai_analysis_vehicle),
                    AiModel.CAR
                )
                analyzeBaseCar.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseCar)
                    1 -> soundItemList?.add(analyzeBaseCar)
                    else -> {
                        analyzeBaseCar.setIcon(R.mipmap.ic_ai_upgrade_car)
                        upgradeItemList?.add(analyzeBaseCar)
                    }
                }
            }
            3 -> {
                // Type 3 builds the pet row with AiModel.PET; the same four resources are swapped
                // for their pet versions.
                val analyzeBasePet = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_pet,
                    R.mipmap.ic_message_ai_filter_pet_g,
                    R.color.color_ai_pet,
                    R.drawable.shape_ai_pet,
                    isEnable,
                    isCheck,
                    mContext.getString(R.string.ai_analysis_pet),
                    AiModel.PET
                )
                analyzeBasePet.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBasePet)
                    1 -> soundItemList?.add(analyzeBasePet)
                    else -> {
                        analyzeBasePet.setIcon(R.mipmap.ic_ai_upgrade_pet)
                        upgradeItemList?.add(analyzeBasePet)
                    }
                }
            }
            4 -> {
                // Type 4 builds the package row with AiModel.PACKAGE, the last of the types built
                // with the eight-argument constructor.
                val analyzeBasePackage = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_package,
                    R.mipmap.ic_message_ai_filter_package_g,
                    R.color.color_ai_package,
                    R.drawable.shape_ai_package,
                    isEnable,
                    isCheck,
                    mContext.getString(R.string.ai_analysis_package),
                    AiModel.PACKAGE
                )
                analyzeBasePackage.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBasePackage)
                    1 -> soundItemList?.add(analyzeBasePackage)
                    else -> {
                        analyzeBasePackage.setIcon(R.mipmap.ic_ai_upgrade_package)
                        upgradeItemList?.add(analyzeBasePackage)
                    }
                }
            }
            5 -> {
                // Type 5 is the first branch using the nine-argument constructor; its label comes
                // from device_setting_cry_detection rather than an ai_analysis_ or com_ string,
                // and it is paired with AiModel.CRY.
                val analyzeBaseCry = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_cry,
                    R.mipmap.ic_message_ai_filter_cry_g,
                    R.color.color_ai_cry,
                    R.drawable.shape_ai_cry,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.device_setting_cry_detection),
                    AiModel.CRY
                )
                // As in every branch, setAiType runs before routing, so a cry bean keeps code 5
                // even when group is 0 and it lands in a picture list, as collectAiItems does.
                analyzeBaseCry.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseCry)
                    1 -> soundItemList?.add(analyzeBaseCry)
                    else -> {
                        analyzeBaseCry.setIcon(R.mipmap.ic_ai_upgrade_cry)
                        upgradeItemList?.add(analyzeBaseCry)
                    }
                }
            }
            6 -> {
                // Type 6 builds the bark row with AiModel.BARK; the callers in this object pass
                // group 1 for it, except collectAiItems, which passes 0.
                val analyzeBaseBark = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_bark,
                    R.mipmap.ic_message_ai_filter_bark_g,
                    R.color.color_ai_bark,
                    R.drawable.shape_ai_bark,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_bark),
                    AiModel.BARK
                )
                analyzeBaseBark.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseBark)
                    1 -> soundItemList?.add(analyzeBaseBark)
                    else -> {
                        analyzeBaseBark.setIcon(R.mipmap.ic_ai_upgrade_bark)
                        upgradeItemList?.add(analyzeBaseBark)
                    }
                }
            }
            7 -> {
                // Type 7 maps to AiModel.WILD_ANIMAL, the general wildlife row, while types 13 to
                // 18 each get their own species model further down.
                val analyzeBaseAnimal = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_animal,
                    R.mipmap.ic_message_ai_filter_animal_g,
                    R.color.color_ai_animal,
                    R.drawable.shape_ai_animal,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_animal),
                    AiModel.WILD_ANIMAL
                )
                analyzeBaseAnimal.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseAnimal)
                    1 -> soundItemList?.add(analyzeBaseAnimal)
                    else -> {
                        analyzeBaseAnimal.setIcon(R.mipmap.ic_ai_upgrade_animal)
                        upgradeItemList?.add(analyzeBaseAnimal)
                    }
                }
            }
            8 -> {
                // Type 8 builds the bird row with AiModel.BIRDS; its icons use the plural birds
                // name while its color and background use the singular bird name.
                val analyzeBaseBirds = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_birds,
                    R.mipmap.ic_message_ai_filter_birds_g,
                    R.color.color_ai_bird,
                    R.drawable.shape_ai_bird,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_bird),
                    AiModel.BIRDS
                )
                analyzeBaseBirds.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseBirds)
                    1 -> soundItemList?.add(analyzeBaseBirds)
                    else -> {
                        analyzeBaseBirds.setIcon(R.mipmap.ic_ai_upgrade_birds)
                        upgradeItemList?.add(analyzeBaseBirds)
                    }
                }
            }
            9 -> {
                // Type 9 builds the shot row with AiModel.SHOT; it is one of the four codes, with
                // 5, 6 and 10, that the grouped callers route to the sound list.
                val analyzeBaseShot = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_shot,
                    R.mipmap.ic_message_ai_filter_shot_g,
                    R.color.color_ai_shot,
                    R.drawable.shape_ai_shot,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_shot),
                    AiModel.SHOT
                )
                analyzeBaseShot.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseShot)
                    1 -> soundItemList?.add(analyzeBaseShot)
                    else -> {
                        analyzeBaseShot.setIcon(R.mipmap.ic_ai_upgrade_shot)
                        upgradeItemList?.add(analyzeBaseShot)
                    }
                }
            }
            10 -> {
                // Type 10 builds the glass broken row with AiModel.GLASS_BROKEN, the last of the
                // sound-group codes.
                val analyzeBaseGlassBroken = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_glass_broken,
                    R.mipmap.ic_message_ai_filter_glass_broken_g,
                    R.color.color_ai_glass_broken,
                    R.drawable.shape_ai_glass_broken,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_glass_broken),
                    AiModel.GLASS_BROKEN
                )
                analyzeBaseGlassBroken.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseGlassBroken)
                    1 -> soundItemList?.add(analyzeBaseGlassBroken)
                    else -> {
                        analyzeBaseGlassBroken.setIcon(R.mipmap.ic_ai_upgrade_glass_broken)
                        upgradeItemList?.add(analyzeBaseGlassBroken)
                    }
                }
            }
            11 -> {
                // Type 11 builds the baby cover face row with AiModel.BABY_COVER_FACE, one of the
                // four rows addDefaultAiItems shows in baby-monitor mode.
                val analyzeBaseFacecover = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_baby_cover_face,
                    R.mipmap.ic_message_ai_filter_baby_cover_face_g,
                    R.color.color_ai_cover_face,
                    R.drawable.shape_ai_cover_face,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_baby_cover_face),
                    AiModel.BABY_COVER_FACE
                )
                analyzeBaseFacecover.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseFacecover)
                    1 -> soundItemList?.add(analyzeBaseFacecover)
                    else -> {
                        analyzeBaseFacecover.setIcon(R.mipmap.ic_ai_upgrade_baby_cover_face)
                        upgradeItemList?.add(analyzeBaseFacecover)
                    }
                }
            }
            12 -> {
                // Type 12 builds the baby lie down row with AiModel.BABY_LIE_DOWN.
                val analyzeBaseLie = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_baby_lie_down,
                    R.mipmap.ic_message_ai_filter_baby_lie_down_g,
                    R.color.color_ai_lie_down,
                    R.drawable.shape_ai_lie_down,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_baby_lie_down),
                    AiModel.BABY_LIE_DOWN
                )
                analyzeBaseLie.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseLie)
                    1 -> soundItemList?.add(analyzeBaseLie)
                    else -> {
                        analyzeBaseLie.setIcon(R.mipmap.ic_ai_upgrade_baby_lie_down)
                        upgradeItemList?.add(analyzeBaseLie)
                    }
                }
            }
            13 -> {
                // Type 13 builds the deer row with AiModel.DEER; on the local-device paths its
                // checked state is shared with the other wildlife codes.
                val analyzeBaseDeer = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_deer,
                    R.mipmap.ic_message_ai_filter_deer_g,
                    R.color.color_ai_deer,
                    R.drawable.shape_ai_deer,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_deer),
                    AiModel.DEER
                )
                analyzeBaseDeer.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseDeer)
                    1 -> soundItemList?.add(analyzeBaseDeer)
                    else -> {
                        analyzeBaseDeer.setIcon(R.mipmap.ic_ai_upgrade_deer)
                        upgradeItemList?.add(analyzeBaseDeer)
                    }
                }
            }
            14 -> {
                // Type 14 builds the turkey row with AiModel.TURKEY.
                val analyzeBaseTurkey = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_turkey,
                    R.mipmap.ic_message_ai_filter_turkey_g,
                    R.color.color_ai_turkey,
                    R.drawable.shape_ai_turkey,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_turkey),
                    AiModel.TURKEY
                )
                analyzeBaseTurkey.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseTurkey)
                    1 -> soundItemList?.add(analyzeBaseTurkey)
                    else -> {
                        analyzeBaseTurkey.setIcon(R.mipmap.ic_ai_upgrade_turkey)
                        upgradeItemList?.add(analyzeBaseTurkey)
                    }
                }
            }
            15 -> {
                // Type 15 builds the wolf row with AiModel.WOLF and the com_wild_wolf label.
                val analyzeBaseWolf = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_wolf,
                    R.mipmap.ic_message_ai_filter_wolf_g,
                    R.color.color_ai_wolf,
                    R.drawable.shape_ai_wolf,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_wild_wolf),
                    AiModel.WOLF
                )
                analyzeBaseWolf.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseWolf)
                    1 -> soundItemList?.add(analyzeBaseWolf)
                    else -> {
                        analyzeBaseWolf.setIcon(R.mipmap.ic_ai_upgrade_wolf)
                        upgradeItemList?.add(analyzeBaseWolf)
                    }
                }
            }
            16 -> {
                // Type 16 builds the bear row with AiModel.BEAR.
                val analyzeBaseBear = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_bear,
                    R.mipmap.ic_message_ai_filter_bear_g,
                    R.color.color_ai_bear,
                    R.drawable.shape_ai_bear,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_bear),
                    AiModel.BEAR
                )
                analyzeBaseBear.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseBear)
                    1 -> soundItemList?.add(analyzeBaseBear)
                    else -> {
                        analyzeBaseBear.setIcon(R.mipmap.ic_ai_upgrade_bear)
                        upgradeItemList?.add(analyzeBaseBear)
                    }
                }
            }
            17 -> {
                // Type 17 maps to AiModel.WILD_CAT and uses the bobcat icons and the
                // com_wild_bobcat label, while its color and background use the cat names.
                val analyzeBaseCat = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_bobcat,
                    R.mipmap.ic_message_ai_filter_bobcat_g,
                    R.color.color_ai_cat,
                    R.drawable.shape_ai_cat,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_wild_bobcat),
                    AiModel.WILD_CAT
                )
                analyzeBaseCat.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseCat)
                    1 -> soundItemList?.add(analyzeBaseCat)
                    else -> {
                        analyzeBaseCat.setIcon(R.mipmap.ic_ai_upgrade_bobcat)
                        upgradeItemList?.add(analyzeBaseCat)
                    }
                }
            }
            18 -> {
                // Type 18 builds the wild boar row with AiModel.WILD_BOAR.
                val analyzeBaseBoar = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_wild_boar,
                    R.mipmap.ic_message_ai_filter_wild_boar_g,
                    R.color.color_ai_boar,
                    R.drawable.shape_ai_boar,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_wild_boar),
                    AiModel.WILD_BOAR
                )
                analyzeBaseBoar.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseBoar)
                    1 -> soundItemList?.add(analyzeBaseBoar)
                    else -> {
                        analyzeBaseBoar.setIcon(R.mipmap.ic_ai_upgrade_wild_boar)
                        upgradeItemList?.add(analyzeBaseBoar)
                    }
                }
            }
            19 -> {
                // Type 19 builds the fire row with AiModel.FIRE and the com_smart_fire label.
                val analyzeBaseFire = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_fire,
                    R.mipmap.ic_message_ai_filter_fire_g,
                    R.color.color_ai_fire,
                    R.drawable.shape_ai_fire,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_smart_fire),
                    AiModel.FIRE
                )
                analyzeBaseFire.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseFire)
                    1 -> soundItemList?.add(analyzeBaseFire)
                    else -> {
                        analyzeBaseFire.setIcon(R.mipmap.ic_ai_upgrade_fire)
                        upgradeItemList?.add(analyzeBaseFire)
                    }
                }
            }
            20 -> {
                // Type 20 builds the fall row with AiModel.FALL and the com_smart_fall label.
                val analyzeBaseFall = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_fall,
                    R.mipmap.ic_message_ai_filter_fall_g,
                    R.color.color_ai_fall,
                    R.drawable.shape_ai_fall,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_smart_fall),
                    AiModel.FALL
                )
                analyzeBaseFall.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseFall)
                    1 -> soundItemList?.add(analyzeBaseFall)
                    else -> {
                        analyzeBaseFall.setIcon(R.mipmap.ic_ai_upgrade_fall)
                        upgradeItemList?.add(analyzeBaseFall)
                    }
                }
            }
            21 -> {
                // Type 21 builds the baby smile row with AiModel.BABY_SMILE and the
                // com_baby_smiling label.
                val analyzeBaseSmile = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_baby_smile,
                    R.mipmap.ic_message_ai_filter_baby_smile_g,
                    R.color.color_ai_baby_smile,
                    R.drawable.shape_ai_baby_smile,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_baby_smiling),
                    AiModel.BABY_SMILE
                )
                analyzeBaseSmile.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseSmile)
                    1 -> soundItemList?.add(analyzeBaseSmile)
                    else -> {
                        analyzeBaseSmile.setIcon(R.mipmap.ic_ai_upgrade_baby_smile)
                        upgradeItemList?.add(analyzeBaseSmile)
                    }
                }
            }
            22 -> {
                // Type 22 builds the baby row with AiModel.BABY; its label comes from
                // ai_recognition_baby.
                val analyzeBaseBaby = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_baby,
                    R.mipmap.ic_message_ai_filter_baby_g,
                    R.color.color_ai_baby,
                    R.drawable.shape_ai_baby,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.ai_recognition_baby),
                    AiModel.BABY
                )
                analyzeBaseBaby.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseBaby)
                    1 -> soundItemList?.add(analyzeBaseBaby)
                    else -> {
                        analyzeBaseBaby.setIcon(R.mipmap.ic_ai_upgrade_baby)
                        upgradeItemList?.add(analyzeBaseBaby)
                    }
                }
            }
            23 -> {
                // Type 23 builds the baby vomit row with AiModel.BABY_VOMIT and the
                // com_baby_spit_up label.
                val analyzeBaseVomit = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_baby_vomit,
                    R.mipmap.ic_message_ai_filter_baby_vomit_g,
                    R.color.color_ai_baby_vomit,
                    R.drawable.shape_ai_baby_vomit,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.com_baby_spit_up),
                    AiModel.BABY_VOMIT
                )
                analyzeBaseVomit.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseVomit)
                    1 -> soundItemList?.add(analyzeBaseVomit)
                    else -> {
                        analyzeBaseVomit.setIcon(R.mipmap.ic_ai_upgrade_baby_vomit)
                        upgradeItemList?.add(analyzeBaseVomit)
                    }
                }
            }
            99 -> {
                // Unlike every other branch, type 99 passes the same mipmap for both icons,
                // borrows color_blue and the shape_ai_baby background, and in the upgrade case
                // sets that same sports icon again, so its upgrade row shows the same icon as its
                // picture row.
                val analyzeBaseSports = SettingAiItemBean(
                    R.mipmap.ic_message_ai_filter_sports,
                    R.mipmap.ic_message_ai_filter_sports,
                    R.color.color_blue,
                    R.drawable.shape_ai_baby,
                    isEnable,
                    isCheck,
                    true,
                    mContext.getString(R.string.device_setting_smart_detection_other_sports),
                    AiModel.OTHER_SPORT
                )
                analyzeBaseSports.setAiType(type)

                when (group) {
                    0 -> pictureItemList?.add(analyzeBaseSports)
                    1 -> soundItemList?.add(analyzeBaseSports)
                    else -> {
                        analyzeBaseSports.setIcon(R.mipmap.ic_message_ai_filter_sports)
                        upgradeItemList?.add(analyzeBaseSports)
                    }
                }
            }
            else -> {
                // 默认情况，忽略未知类型
            }
        }
    }

    /**
     * 按远程智能功能数据添加默认的画面 AI 列表数据
     *
     * @param activity 上下文
     * @param isEnable 主开关是否打开
     * @param isBabyMonitor 是否只添加婴儿相关项
     * @param cloudEnableInfo 远程智能功能数据
     * @param pictureItemList 画面 AI 列表
     * @param soundItemList 声音 AI 列表
     * @param upgradeItemList 升级 AI 列表
     */
    fun addDefaultAiItems(
        activity: BaseActivity,
        isEnable: Boolean,
        isBabyMonitor: Boolean,
        cloudEnableInfo: AiAnalyzeProjectBean?,
        pictureItemList: ArrayList<SettingAiItemBean>,
        soundItemList: ArrayList<SettingAiItemBean>,
        upgradeItemList: ArrayList<SettingAiItemBean>
    ) {
        // Baby-monitor mode adds only four picture rows, in the order cover face (11), lie down
        // (12), vomit (23), smile (21), and then returns. When cloudEnableInfo or its projects are
        // null, every safe-call chain yields null, null == "1" is false, and every row starts
        // unchecked.
        if (isBabyMonitor) {
            // The checked state is true only when the cloud flag is exactly the string "1"; "0",
            // null or any other text leaves the row unchecked, while the master value is always
            // the caller's isEnable.
            addAiItem(
                0,
                11,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabyCoverFace() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
            addAiItem(
                0,
                12,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabyLieDown() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
            // Type 23 reads the cloud flag getBabyvomit; the local-device paths in this object
            // read getBabyVomitEnable for the same code.
            addAiItem(
                0,
                23,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabyvomit() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
            // Smile (21) is added last, so in baby-monitor mode the picture list ends with it.
            addAiItem(
                0,
                21,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabysmile() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
            // Without this return the general person, pet and vehicle rows would be appended after
            // the four baby rows.
            return
        }
        // Person (1) and pet (3) are added in every non-baby case, before the packageAiType test,
        // so they always head the list.
        addAiItem(
            0,
            1,
            isEnable,
            cloudEnableInfo?.getProjects()?.getPerson() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
        // Every call in this method uses group 0, so soundItemList and upgradeItemList are only
        // passed through and never receive a row here.
        addAiItem(
            0,
            3,
            isEnable,
            cloudEnableInfo?.getProjects()?.getPet() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
        // packageAiType 为 "1" 时只再追加车辆和包裹
        if (cloudEnableInfo?.getPackageAiType() == "1") {
            // Here cloudEnableInfo is smart-cast to non-null, since the comparison with "1" could
            // only succeed on a non-null receiver, which is why the plain dot call compiles.
            // Example: packageAiType "1", car "1" and packageX "0" leave the picture list as
            // person, pet, car (checked), package (unchecked).
            addAiItem(
                0,
                2,
                isEnable,
                cloudEnableInfo.getProjects()?.getCar() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
            // Package (4) reads the cloud getter getPackageX, as it does in every method of this
            // object.
            addAiItem(
                0,
                4,
                isEnable,
                cloudEnableInfo.getProjects()?.getPackageX() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
            // This return is what keeps wild animal (7), bird (8), fire (19) and fall (20) out of
            // the package layout.
            return
        }
        // Any other packageAiType, including null or a null cloudEnableInfo, gets the full default
        // set after person and pet: car, package, wild animal, bird, fire and fall, eight picture
        // rows in all.
        addAiItem(
            0,
            2,
            isEnable,
            cloudEnableInfo?.getProjects()?.getCar() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
        addAiItem(
            0,
            4,
            isEnable,
            cloudEnableInfo?.getProjects()?.getPackageX() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
        // Type 7 reads getWildAnimal from the cloud projects; the species codes 13 to 18 are not
        // part of the default set.
        addAiItem(
            0,
            7,
            isEnable,
            cloudEnableInfo?.getProjects()?.getWildAnimal() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
        addAiItem(
            0,
            8,
            isEnable,
            cloudEnableInfo?.getProjects()?.getBird() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
        // Fire (19) and fall (20) close the default set; no sound rows and no baby rows are added
        // outside baby-monitor mode.
        addAiItem(
            0,
            19,
            isEnable,
            cloudEnableInfo?.getProjects()?.getFire() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
        addAiItem(
            0,
            20,
            isEnable,
            cloudEnableInfo?.getProjects()?.getFall() == "1",
            activity,
            pictureItemList,
            soundItemList,
            upgradeItemList
        )
    }

    /**
     * 按类别（画面/声音）收集 AI 列表数据
     *
     * @param activity 上下文
     * @param aiType AI 类型列表
     * @param isEnable 主开关是否打开
     * @param msgAiInfo 远程智能功能数据
     * @param pictureItemList 画面 AI 列表
     * @param soundItemList 声音 AI 列表
     * @param upgradeItemList 升级 AI 列表
     */
    fun collectAiItemsByGroup(
        activity: BaseActivity,
        aiType: String?,
        isEnable: Boolean,
        msgAiInfo: AiAnalyzeProjectBean,
        pictureItemList: ArrayList<SettingAiItemBean>,
        soundItemList: ArrayList<SettingAiItemBean>,
        upgradeItemList: ArrayList<SettingAiItemBean>
    ) {
        // Rows appear in the order of these checks, not the order of codes in aiType: picture
        // types 1, 3, 2, 4, 7, 8, 13, 14, 16, 18, 17, 15, 19, 20, 12, 11, 21, 22, 23, then sound
        // types 5, 6, 9, 10. Every check parses aiType again, so a string that fails to parse
        // gives no rows at all. Example: "[5,1]" yields person in pictureItemList and cry in
        // soundItemList.
        if (containsAiType(1, aiType)) {
            // isEnable is passed to every row unchanged; msgAiInfo is non-null here, but its
            // projects may still be null, which leaves the row unchecked.
            addAiItem(
                0,
                1,
                isEnable,
                msgAiInfo.getProjects()?.getPerson() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Pet (3) is checked before car (2), matching the order used by addDefaultAiItems.
        if (containsAiType(3, aiType)) {
            addAiItem(
                0,
                3,
                isEnable,
                msgAiInfo.getProjects()?.getPet() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(2, aiType)) {
            addAiItem(
                0,
                2,
                isEnable,
                msgAiInfo.getProjects()?.getCar() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Package (4) reads getPackageX; a "1" there is the only way this row starts checked.
        if (containsAiType(4, aiType)) {
            addAiItem(
                0,
                4,
                isEnable,
                msgAiInfo.getProjects()?.getPackageX() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Type 7 reads the cloud getWildAnimal flag; each species code that follows has its own
        // cloud flag.
        if (containsAiType(7, aiType)) {
            addAiItem(
                0,
                7,
                isEnable,
                msgAiInfo.getProjects()?.getWildAnimal() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(8, aiType)) {
            addAiItem(
                0,
                8,
                isEnable,
                msgAiInfo.getProjects()?.getBird() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Deer (13) and turkey (14) are checked in numeric order, but bear (16) comes next, before
        // boar (18), cat (17) and wolf (15).
        if (containsAiType(13, aiType)) {
            addAiItem(
                0,
                13,
                isEnable,
                msgAiInfo.getProjects()?.getDeer() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(14, aiType)) {
            addAiItem(
                0,
                14,
                isEnable,
                msgAiInfo.getProjects()?.getTurkey() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(16, aiType)) {
            addAiItem(
                0,
                16,
                isEnable,
                msgAiInfo.getProjects()?.getBear() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Wild boar reads getWild_boar and wild cat below reads getWild_cat, the underscore
        // spellings of the cloud project getters.
        if (containsAiType(18, aiType)) {
            addAiItem(
                0,
                18,
                isEnable,
                msgAiInfo.getProjects()?.getWild_boar() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(17, aiType)) {
            addAiItem(
                0,
                17,
                isEnable,
                msgAiInfo.getProjects()?.getWild_cat() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(15, aiType)) {
            addAiItem(
                0,
                15,
                isEnable,
                msgAiInfo.getProjects()?.getWolf() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Fire (19) and fall (20) come after the wildlife species and before the baby rows.
        if (containsAiType(19, aiType)) {
            addAiItem(
                0,
                19,
                isEnable,
                msgAiInfo.getProjects()?.getFire() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(20, aiType)) {
            addAiItem(
                0,
                20,
                isEnable,
                msgAiInfo.getProjects()?.getFall() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Baby rows start with lie down (12) here, whereas addDefaultAiItems starts with cover
        // face (11).
        if (containsAiType(12, aiType)) {
            addAiItem(
                0,
                12,
                isEnable,
                msgAiInfo.getProjects()?.getBabyLieDown() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(11, aiType)) {
            addAiItem(
                0,
                11,
                isEnable,
                msgAiInfo.getProjects()?.getBabyCoverFace() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(21, aiType)) {
            addAiItem(
                0,
                21,
                isEnable,
                msgAiInfo.getProjects()?.getBabysmile() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Type 22 appears only in the capability-driven methods; addDefaultAiItems never adds it.
        if (containsAiType(22, aiType)) {
            addAiItem(
                0,
                22,
                isEnable,
                msgAiInfo.getProjects()?.getBaby() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Vomit (23) reads getBabyvomit and is the last picture row this method can add.
        if (containsAiType(23, aiType)) {
            addAiItem(
                0,
                23,
                isEnable,
                msgAiInfo.getProjects()?.getBabyvomit() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // 声音 AI
        if (containsAiType(5, aiType)) {
            // From here group is 1, so these rows go to soundItemList; only codes 5, 6, 9 and 10
            // ever reach that list from this method, and code 99 is not handled at all.
            addAiItem(
                1,
                5,
                isEnable,
                msgAiInfo.getProjects()?.getCry() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(6, aiType)) {
            addAiItem(
                1,
                6,
                isEnable,
                msgAiInfo.getProjects()?.getBark() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        // Shot (9) reads the cloud getShot flag.
        if (containsAiType(9, aiType)) {
            addAiItem(
                1,
                9,
                isEnable,
                msgAiInfo.getProjects()?.getShot() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
        if (containsAiType(10, aiType)) {
            // Glass broken (10) is the last row; if aiType lists no sound code, soundItemList is
            // left as the caller passed it.
            addAiItem(
                1,
                10,
                isEnable,
                msgAiInfo.getProjects()?.getGlassBroken() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
    }

    /**
     * 根据 AI 能力集添加 AI 列表数据，优先使用云端 AI 类型
     *
     * @param isEnable 云端项的主开关是否打开
     * @param activity 上下文
     * @param localAiType 设备本地 AI 类型
     * @param cloudAiType 云端 AI 类型
     * @param cameraEnableAi 智能功能配置
     * @param cloudEnableInfo 远程智能功能数据
     * @param pictureItemList 画面 AI 列表
     * @param soundItemList 声音 AI 列表
     * @param upgradeItemList 升级 AI 列表
     */
    fun addAiItemsPreferCloud(
        isEnable: Boolean,
        activity: BaseActivity,
        localAiType: String?,
        cloudAiType: String?,
        cameraEnableAi: DeviceAiType?,
        cloudEnableInfo: AiAnalyzeProjectBean?,
        pictureItemList: ArrayList<SettingAiItemBean>,
        soundItemList: ArrayList<SettingAiItemBean>,
        upgradeItemList: ArrayList<SettingAiItemBean>
    ) {
        // 画面 AI
        if (containsAiType(1, cloudAiType)) {
            // For each code the cloud list wins: a cloud row takes the caller's isEnable and its
            // checked state from the cloud project flag compared with "1". Only when the cloud
            // list lacks the code is the local list consulted; that row gets a master value of
            // true and its checked state from the matching DeviceAiType getter compared with 1. So
            // each code is added at most once per call. Example: cloud "[1]", local "[1,3]",
            // isEnable false gives person with master false, then pet with master true.
            addAiItem(
                0,
                1,
                isEnable,
                cloudEnableInfo?.getProjects()?.getPerson() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(1, localAiType)) {
            // The local fallback ignores isEnable; its master value is fixed at true, and a null
            // cameraEnableAi leaves the row unchecked instead of throwing.
            addAiItem(
                0,
                1,
                true,
                cameraEnableAi != null && cameraEnableAi.getPersonEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(3, cloudAiType)) {
            // Pet follows the same cloud-then-local rule; the local state comes from getPetEnable.
            addAiItem(
                0,
                3,
                isEnable,
                cloudEnableInfo?.getProjects()?.getPet() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(3, localAiType)) {
            addAiItem(
                0,
                3,
                true,
                cameraEnableAi != null && cameraEnableAi.getPetEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(2, cloudAiType)) {
            // Car (2) local state comes from getCarEnable; the cloud state from getCar.
            addAiItem(
                0,
                2,
                isEnable,
                cloudEnableInfo?.getProjects()?.getCar() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(2, localAiType)) {
            addAiItem(
                0,
                2,
                true,
                cameraEnableAi != null && cameraEnableAi.getCarEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(4, cloudAiType)) {
            // Package (4) local state comes from getPackageEnable; the cloud state from
            // getPackageX.
            addAiItem(
                0,
                4,
                isEnable,
                cloudEnableInfo?.getProjects()?.getPackageX() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(4, localAiType)) {
            addAiItem(
                0,
                4,
                true,
                cameraEnableAi != null && cameraEnableAi.getPackageEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(7, cloudAiType)) {
            // Type 7 is the general wildlife row; its cloud state reads getWildAnimal.
            addAiItem(
                0,
                7,
                isEnable,
                cloudEnableInfo?.getProjects()?.getWildAnimal() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(7, localAiType)) {
            // On the local path types 7, 13, 14, 15, 16, 17 and 18 all read getWildlifeEnable, so
            // they share one checked state, while their cloud rows each read their own project
            // flag. Example: getWildlifeEnable 1 with local "[13,16]" checks both deer and bear.
            addAiItem(
                0,
                7,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(8, cloudAiType)) {
            addAiItem(
                0,
                8,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBird() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(8, localAiType)) {
            // Bird (8) is the one wildlife-like code with its own local getter, getBirdsEnable.
            addAiItem(
                0,
                8,
                true,
                cameraEnableAi != null && cameraEnableAi.getBirdsEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(13, cloudAiType)) {
            addAiItem(
                0,
                13,
                isEnable,
                cloudEnableInfo?.getProjects()?.getDeer() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(13, localAiType)) {
            // Deer's local row reads getWildlifeEnable, not a deer-specific getter.
            addAiItem(
                0,
                13,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(14, cloudAiType)) {
            addAiItem(
                0,
                14,
                isEnable,
                cloudEnableInfo?.getProjects()?.getTurkey() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(14, localAiType)) {
            // Turkey's local row also reads getWildlifeEnable.
            addAiItem(
                0,
                14,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(16, cloudAiType)) {
            addAiItem(
                0,
                16,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBear() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(16, localAiType)) {
            // Bear's local row also reads getWildlifeEnable.
            addAiItem(
                0,
                16,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(18, cloudAiType)) {
            addAiItem(
                0,
                18,
                isEnable,
                cloudEnableInfo?.getProjects()?.getWild_boar() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(18, localAiType)) {
            // Wild boar's local row also reads getWildlifeEnable.
            addAiItem(
                0,
                18,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(17, cloudAiType)) {
            addAiItem(
                0,
                17,
                isEnable,
                cloudEnableInfo?.getProjects()?.getWild_cat() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(17, localAiType)) {
            // Wild cat's local row also reads getWildlifeEnable.
            addAiItem(
                0,
                17,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(15, cloudAiType)) {
            addAiItem(
                0,
                15,
                isEnable,
                cloudEnableInfo?.getProjects()?.getWolf() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(15, localAiType)) {
            // Wolf's local row also reads getWildlifeEnable.
            addAiItem(
                0,
                15,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(19, cloudAiType)) {
            addAiItem(
                0,
                19,
                isEnable,
                cloudEnableInfo?.getProjects()?.getFire() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(19, localAiType)) {
            // Fire (19) local state comes from getFireEnable.
            addAiItem(
                0,
                19,
                true,
                cameraEnableAi != null && cameraEnableAi.getFireEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(20, cloudAiType)) {
            addAiItem(
                0,
                20,
                isEnable,
                cloudEnableInfo?.getProjects()?.getFall() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(20, localAiType)) {
            // Fall (20) local state comes from getFallEnable.
            addAiItem(
                0,
                20,
                true,
                cameraEnableAi != null && cameraEnableAi.getFallEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(12, cloudAiType)) {
            addAiItem(
                0,
                12,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabyLieDown() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(12, localAiType)) {
            // Lie down (12) local state comes from getBabyLieDownEnable.
            addAiItem(
                0,
                12,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyLieDownEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(11, cloudAiType)) {
            addAiItem(
                0,
                11,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabyCoverFace() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(11, localAiType)) {
            // Cover face (11) local state comes from getBabyCoverFaceEnable.
            addAiItem(
                0,
                11,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyCoverFaceEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(21, cloudAiType)) {
            addAiItem(
                0,
                21,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabysmile() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(21, localAiType)) {
            // Smile (21) local state comes from getBabySmileEnable, while the cloud state reads
            // getBabysmile.
            addAiItem(
                0,
                21,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabySmileEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(22, cloudAiType)) {
            addAiItem(
                0,
                22,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBaby() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(22, localAiType)) {
            // Type 22 reads getBabyIdentifyEnable locally and getBaby from the cloud, so the two
            // sources use different names for the same row.
            addAiItem(
                0,
                22,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyIdentifyEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(23, cloudAiType)) {
            addAiItem(
                0,
                23,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBabyvomit() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(23, localAiType)) {
            // In local fallback, type 23 takes its checked state from getBabyVomitEnable.
            addAiItem(
                0,
                23,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyVomitEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        // 声音 AI
        if (containsAiType(5, cloudAiType)) {
            // Sound codes use group 1, so from here rows go to soundItemList; a cloud row again
            // takes isEnable and a local row true.
            addAiItem(
                1,
                5,
                isEnable,
                cloudEnableInfo?.getProjects()?.getCry() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(5, localAiType)) {
            // Cry (5) local state comes from getCryEnable.
            addAiItem(
                1,
                5,
                true,
                cameraEnableAi != null && cameraEnableAi.getCryEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(6, cloudAiType)) {
            addAiItem(
                1,
                6,
                isEnable,
                cloudEnableInfo?.getProjects()?.getBark() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(6, localAiType)) {
            // Bark (6) local state comes from getBarkEnable.
            addAiItem(
                1,
                6,
                true,
                cameraEnableAi != null && cameraEnableAi.getBarkEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(9, cloudAiType)) {
            addAiItem(
                1,
                9,
                isEnable,
                cloudEnableInfo?.getProjects()?.getShot() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(9, localAiType)) {
            // Shot (9) local state comes from getShotEnable.
            addAiItem(
                1,
                9,
                true,
                cameraEnableAi != null && cameraEnableAi.getShotEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        if (containsAiType(10, cloudAiType)) {
            addAiItem(
                1,
                10,
                isEnable,
                cloudEnableInfo?.getProjects()?.getGlassBroken() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(10, localAiType)) {
            // Glass broken (10) local state comes from getGlassBrokenEnable.
            addAiItem(
                1,
                10,
                true,
                cameraEnableAi != null && cameraEnableAi.getGlassBrokenEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }

        // 运动项
        if (containsAiType(99, cloudAiType)) {
            // Unlike addAllAiItems, this method handles the sports code 99 itself. Calling
            // addSportsItems on the same lists as well would add a second sports row whenever
            // either list contains 99, because each method adds one row on its own.
            addAiItem(
                0,
                99,
                isEnable,
                cloudEnableInfo?.getProjects()?.getSports() == "1",
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else if (hasAiType(99, localAiType)) {
            // The local sports row reads getSportsEnable and, being group 0, lands in
            // pictureItemList after every other picture and sound row.
            addAiItem(
                0,
                99,
                true,
                cameraEnableAi != null && cameraEnableAi.getSportsEnable() == 1,
                activity,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        }
    }

    /**
     * 根据 AI 能力集添加 AI 列表数据
     * 
     * @param mContext 上下文
     * @param localAiType 设备本地 AI 类型
     * @param cloudAiType 云端 AI 类型
     * @param cameraEnableAi 智能功能配置
     * @param cloudEnableInfo 远程智能功能数据
     * @param pictureItemList 画面 AI 列表
     * @param soundItemList 声音 AI 列表
     * @param upgradeItemList 升级 AI 列表
     */
    fun addAllAiItems(
        mContext: android.content.Context,
        localAiType: String?,
        cloudAiType: String?,
        cameraEnableAi: DeviceAiType?,
        cloudEnableInfo: AiAnalyzeProjectBean?,
        pictureItemList: MutableList<SettingAiItemBean>,
        soundItemList: MutableList<SettingAiItemBean>,
        upgradeItemList: MutableList<SettingAiItemBean>
    ) {
        // 画面 AI
        if (hasAiType(1, localAiType)) {
            // The priority is the reverse of addAiItemsPreferCloud: the local list wins, giving a
            // row with master true and the DeviceAiType getter's state, and only a code missing
            // locally is taken from the cloud list, always with master false. There is no isEnable
            // parameter. Example: local "[3]", cloud "[1,3]" gives person from the cloud with
            // master false, then pet from the local list with master true; person still comes
            // first because the checks run in a fixed order.
            addAiItem(
                0,
                1,
                true,
                cameraEnableAi != null && cameraEnableAi.getPersonEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(1, cloudAiType)) {
                // Cloud-only rows get false as the master value whatever the device reports; their
                // checked state still follows the cloud flag.
                addAiItem(
                    0,
                    1,
                    false,
                    cloudEnableInfo?.getProjects()?.getPerson() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(3, localAiType)) {
            // Pet reads getPetEnable on the local path and getPet on the cloud path.
            addAiItem(
                0,
                3,
                true,
                cameraEnableAi != null && cameraEnableAi.getPetEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(3, cloudAiType)) {
                addAiItem(
                    0,
                    3,
                    false,
                    cloudEnableInfo?.getProjects()?.getPet() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(2, localAiType)) {
            // Car reads getCarEnable locally and getCar from the cloud.
            addAiItem(
                0,
                2,
                true,
                cameraEnableAi != null && cameraEnableAi.getCarEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(2, cloudAiType)) {
                addAiItem(
                    0,
                    2,
                    false,
                    cloudEnableInfo?.getProjects()?.getCar() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(4, localAiType)) {
            // Package reads getPackageEnable locally and getPackageX from the cloud.
            addAiItem(
                0,
                4,
                true,
                cameraEnableAi != null && cameraEnableAi.getPackageEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(4, cloudAiType)) {
                addAiItem(
                    0,
                    4,
                    false,
                    cloudEnableInfo?.getProjects()?.getPackageX() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(7, localAiType)) {
            // Type 7 reads getWildlifeEnable locally, the same getter used below for codes 13 to
            // 18, so a local wildlife setting checks all of those rows together.
            addAiItem(
                0,
                7,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(7, cloudAiType)) {
                addAiItem(
                    0,
                    7,
                    false,
                    cloudEnableInfo?.getProjects()?.getWildAnimal() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(8, localAiType)) {
            // Bird reads getBirdsEnable locally and getBird from the cloud.
            addAiItem(
                0,
                8,
                true,
                cameraEnableAi != null && cameraEnableAi.getBirdsEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(8, cloudAiType)) {
                addAiItem(
                    0,
                    8,
                    false,
                    cloudEnableInfo?.getProjects()?.getBird() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(13, localAiType)) {
            // Deer falls back to the cloud list only when hasAiType(13) is false for the local
            // list, including when that string does not parse.
            addAiItem(
                0,
                13,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(13, cloudAiType)) {
                addAiItem(
                    0,
                    13,
                    false,
                    cloudEnableInfo?.getProjects()?.getDeer() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(14, localAiType)) {
            addAiItem(
                0,
                14,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(14, cloudAiType)) {
                addAiItem(
                    0,
                    14,
                    false,
                    cloudEnableInfo?.getProjects()?.getTurkey() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(16, localAiType)) {
            // Bear, like the other species rows, shares getWildlifeEnable on the local path.
            addAiItem(
                0,
                16,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(16, cloudAiType)) {
                addAiItem(
                    0,
                    16,
                    false,
                    cloudEnableInfo?.getProjects()?.getBear() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(18, localAiType)) {
            addAiItem(
                0,
                18,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(18, cloudAiType)) {
                addAiItem(
                    0,
                    18,
                    false,
                    cloudEnableInfo?.getProjects()?.getWild_boar() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(17, localAiType)) {
            addAiItem(
                0,
                17,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(17, cloudAiType)) {
                addAiItem(
                    0,
                    17,
                    false,
                    cloudEnableInfo?.getProjects()?.getWild_cat() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(15, localAiType)) {
            // Wolf is checked after wild cat here, so the species rows are not in numeric order.
            addAiItem(
                0,
                15,
                true,
                cameraEnableAi != null && cameraEnableAi.getWildlifeEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(15, cloudAiType)) {
                addAiItem(
                    0,
                    15,
                    false,
                    cloudEnableInfo?.getProjects()?.getWolf() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(19, localAiType)) {
            // Fire reads getFireEnable locally and getFire from the cloud.
            addAiItem(
                0,
                19,
                true,
                cameraEnableAi != null && cameraEnableAi.getFireEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(19, cloudAiType)) {
                addAiItem(
                    0,
                    19,
                    false,
                    cloudEnableInfo?.getProjects()?.getFire() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(20, localAiType)) {
            // Fall reads getFallEnable locally and getFall from the cloud.
            addAiItem(
                0,
                20,
                true,
                cameraEnableAi != null && cameraEnableAi.getFallEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(20, cloudAiType)) {
                addAiItem(
                    0,
                    20,
                    false,
                    cloudEnableInfo?.getProjects()?.getFall() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(12, localAiType)) {
            // The baby rows run lie down (12), cover face (11), smile (21), baby (22), vomit (23),
            // matching the order of addAiItemsPreferCloud.
            addAiItem(
                0,
                12,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyLieDownEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(12, cloudAiType)) {
                addAiItem(
                    0,
                    12,
                    false,
                    cloudEnableInfo?.getProjects()?.getBabyLieDown() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(11, localAiType)) {
            addAiItem(
                0,
                11,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyCoverFaceEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(11, cloudAiType)) {
                addAiItem(
                    0,
                    11,
                    false,
                    cloudEnableInfo?.getProjects()?.getBabyCoverFace() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(21, localAiType)) {
            // Smile reads getBabySmileEnable locally and getBabysmile from the cloud.
            addAiItem(
                0,
                21,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabySmileEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(21, cloudAiType)) {
                addAiItem(
                    0,
                    21,
                    false,
                    cloudEnableInfo?.getProjects()?.getBabysmile() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(22, localAiType)) {
            // Baby (22) reads getBabyIdentifyEnable locally and getBaby from the cloud.
            addAiItem(
                0,
                22,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyIdentifyEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(22, cloudAiType)) {
                addAiItem(
                    0,
                    22,
                    false,
                    cloudEnableInfo?.getProjects()?.getBaby() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(23, localAiType)) {
            // As in addAiItemsPreferCloud, type 23 here reads getBabyVomitEnable.
            addAiItem(
                0,
                23,
                true,
                cameraEnableAi != null && cameraEnableAi.getBabyVomitEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(23, cloudAiType)) {
                addAiItem(
                    0,
                    23,
                    false,
                    cloudEnableInfo?.getProjects()?.getBabyvomit() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        // 声音 AI
        if (hasAiType(5, localAiType)) {
            // Sound codes 5, 6, 9 and 10 use group 1 on both paths, so they go to soundItemList
            // whichever source supplied them.
            addAiItem(
                1,
                5,
                true,
                cameraEnableAi != null && cameraEnableAi.getCryEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(5, cloudAiType)) {
                addAiItem(
                    1,
                    5,
                    false,
                    cloudEnableInfo?.getProjects()?.getCry() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(6, localAiType)) {
            // Bark reads getBarkEnable locally and getBark from the cloud.
            addAiItem(
                1,
                6,
                true,
                cameraEnableAi != null && cameraEnableAi.getBarkEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(6, cloudAiType)) {
                addAiItem(
                    1,
                    6,
                    false,
                    cloudEnableInfo?.getProjects()?.getBark() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(9, localAiType)) {
            // Shot reads getShotEnable locally and getShot from the cloud.
            addAiItem(
                1,
                9,
                true,
                cameraEnableAi != null && cameraEnableAi.getShotEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(9, cloudAiType)) {
                addAiItem(
                    1,
                    9,
                    false,
                    cloudEnableInfo?.getProjects()?.getShot() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }

        if (hasAiType(10, localAiType)) {
            // Glass broken is the last row; sports (99) is not covered by this method, and
            // addSportsItems adds it with the same local-first rule.
            addAiItem(
                1,
                10,
                true,
                cameraEnableAi != null && cameraEnableAi.getGlassBrokenEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            if (containsAiType(10, cloudAiType)) {
                addAiItem(
                    1,
                    10,
                    false,
                    cloudEnableInfo?.getProjects()?.getGlassBroken() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }
    }

    /**
     * 添加运动项数据
     * 
     * @param mContext 上下文
     * @param localAiType 设备本地 AI 类型
     * @param cloudAiType 云端 AI 类型
     * @param cameraEnableAi 智能功能配置
     * @param cloudEnableInfo 远程智能功能数据
     * @param pictureItemList 画面 AI 列表
     * @param soundItemList 声音 AI 列表
     * @param upgradeItemList 升级 AI 列表
     */
    fun addSportsItems(
        mContext: android.content.Context,
        localAiType: String?,
        cloudAiType: String?,
        cameraEnableAi: DeviceAiType?,
        cloudEnableInfo: AiAnalyzeProjectBean?,
        pictureItemList: MutableList<SettingAiItemBean>,
        soundItemList: MutableList<SettingAiItemBean>,
        upgradeItemList: MutableList<SettingAiItemBean>
    ) {
        // The same local-first rule as addAllAiItems, for the single code 99: local presence gives
        // master true and getSportsEnable == 1, otherwise a cloud entry gives master false and
        // getSports() == "1". The row uses group 0, so it goes to pictureItemList, and buildAiJson
        // later leaves out any bean whose cloud tag is "sports". If neither list contains 99,
        // nothing is added.
        if (hasAiType(99, localAiType)) {
            addAiItem(
                0,
                99,
                true,
                cameraEnableAi != null && cameraEnableAi.getSportsEnable() == 1,
                mContext,
                pictureItemList,
                soundItemList,
                upgradeItemList
            )
        } else {
            // Reached only when the local list lacks 99, so the row is never added twice in one
            // call.
            if (containsAiType(99, cloudAiType)) {
                addAiItem(
                    0,
                    99,
                    false,
                    cloudEnableInfo?.getProjects()?.getSports() == "1",
                    mContext,
                    pictureItemList,
                    soundItemList,
                    upgradeItemList
                )
            }
        }
    }

    /**
     * 从AI信息中收集AI项目
     *
     * @param context 上下文
     * @param soundAiType AI 类型列表
     * @param cameraEnableAi 主开关是否打开
     * @param msgAiInfo 开启项数据
     * @param allAiItemList 收集到的AI项
     */
    fun collectAiItems(context: android.content.Context, soundAiType: String?, cameraEnableAi: Boolean, msgAiInfo: AiAnalyzeProjectBean?, allAiItemList: ArrayList<SettingAiItemBean>) {
        // The Boolean is only renamed; every row gets it as its master value.
        val isShowAi = cameraEnableAi
        // Despite the parameter name, both picture and sound codes are checked, and every call
        // uses group 0, so cry (5), bark (6), shot (9) and glass broken (10) land in allAiItemList
        // together with the picture rows. Codes 21, 22, 23 and 99 are never checked, so they never
        // appear. Example: "[6,1]" gives person, then bark, in the one list.
        if (containsAiType(1, soundAiType)) {
            // The sound and upgrade lists are passed as null; with group 0, addAiItem never
            // touches them.
            addAiItem(
                0,
                1,
                isShowAi,
                msgAiInfo?.getProjects()?.getPerson() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        // A null msgAiInfo makes each checked state false but still adds the row when the code is
        // listed.
        if (containsAiType(3, soundAiType)) {
            addAiItem(
                0,
                3,
                isShowAi,
                msgAiInfo?.getProjects()?.getPet() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(2, soundAiType)) {
            addAiItem(
                0,
                2,
                isShowAi,
                msgAiInfo?.getProjects()?.getCar() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(4, soundAiType)) {
            addAiItem(
                0,
                4,
                isShowAi,
                msgAiInfo?.getProjects()?.getPackageX() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(7, soundAiType)) {
            addAiItem(
                0,
                7,
                isShowAi,
                msgAiInfo?.getProjects()?.getWildAnimal() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(8, soundAiType)) {
            addAiItem(
                0,
                8,
                isShowAi,
                msgAiInfo?.getProjects()?.getBird() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        // The species rows follow the same order as collectAiItemsByGroup: deer, turkey, bear,
        // boar, wild cat, wolf.
        if (containsAiType(13, soundAiType)) {
            addAiItem(
                0,
                13,
                isShowAi,
                msgAiInfo?.getProjects()?.getDeer() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(14, soundAiType)) {
            addAiItem(
                0,
                14,
                isShowAi,
                msgAiInfo?.getProjects()?.getTurkey() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(16, soundAiType)) {
            addAiItem(
                0,
                16,
                isShowAi,
                msgAiInfo?.getProjects()?.getBear() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(18, soundAiType)) {
            addAiItem(
                0,
                18,
                isShowAi,
                msgAiInfo?.getProjects()?.getWild_boar() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(17, soundAiType)) {
            addAiItem(
                0,
                17,
                isShowAi,
                msgAiInfo?.getProjects()?.getWild_cat() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(15, soundAiType)) {
            addAiItem(
                0,
                15,
                isShowAi,
                msgAiInfo?.getProjects()?.getWolf() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(19, soundAiType)) {
            addAiItem(
                0,
                19,
                isShowAi,
                msgAiInfo?.getProjects()?.getFire() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(20, soundAiType)) {
            addAiItem(
                0,
                20,
                isShowAi,
                msgAiInfo?.getProjects()?.getFall() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        // Lie down (12) and cover face (11) are the only baby rows this method can add.
        if (containsAiType(12, soundAiType)) {
            addAiItem(
                0,
                12,
                isShowAi,
                msgAiInfo?.getProjects()?.getBabyLieDown() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(11, soundAiType)) {
            addAiItem(
                0,
                11,
                isShowAi,
                msgAiInfo?.getProjects()?.getBabyCoverFace() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        // Sound codes start here but still use group 0, so they stay in the single combined list
        // after all picture rows.
        if (containsAiType(5, soundAiType)) {
            addAiItem(
                0,
                5,
                isShowAi,
                msgAiInfo?.getProjects()?.getCry() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(6, soundAiType)) {
            addAiItem(
                0,
                6,
                isShowAi,
                msgAiInfo?.getProjects()?.getBark() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        if (containsAiType(9, soundAiType)) {
            addAiItem(
                0,
                9,
                isShowAi,
                msgAiInfo?.getProjects()?.getShot() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }

        // Glass broken is the last row; the list order is fixed by these checks, not by the order
        // in soundAiType.
        if (containsAiType(10, soundAiType)) {
            addAiItem(
                0,
                10,
                isShowAi,
                msgAiInfo?.getProjects()?.getGlassBroken() == "1",
                context,
                allAiItemList,
                null,
                null
            )
        }
    }

    /**
     * 构建AI配置JSON
     */
    fun buildAiJson(itemList: ArrayList<SettingAiItemBean>?): String {
        // Each bean's cloud tag becomes a key whose value is the string "1" or "0" from getCheck;
        // a null list gives an object with no keys. Example: person checked and pet unchecked give
        // person's tag with "1" and pet's tag with "0".
        val object1 = SafeJsonObject()
        itemList?.let {
            for (bean in it) {
                // Rows whose cloud tag is "sports" are left out of this JSON, whatever their
                // checked state; buildEnableJson has no such exclusion.
                if (!bean.getAiModel().getCloudTag().equals("sports")) {
                    object1.put(
                        bean.getAiModel().getCloudTag(),
                        if (bean.getCheck()) "1" else "0"
                    )
                }
            }
        }
        // The values are strings, unlike buildEnableJson, whose object form writes the numbers 1
        // and 0.
        return object1.toString()
    }

    /**
     * 构建启用JSON
     *
     * @param pictureItemList 图片项列表
     * @param soundItemList 声音项列表
     * @return 启用JSON
     */
    fun buildEnableJson(
        pictureItemList: List<SettingAiItemBean>?,
        soundItemList: List<SettingAiItemBean>?
    ): String {
        // The result of StringFormatter.mapOf with 1 and "enable" is used as the outer object, and
        // a "type" entry is added to it below.
        val object1 = StringFormatter.mapOf(1, "enable")

        // When DeviceManager's cameraInfo exists and its getIdt2() is above zero, "type" becomes
        // an array of the codes of checked rows; otherwise, including when cameraInfo is null, it
        // becomes an object of numeric 1 or 0 values keyed by tag. Example: person checked, pet
        // unchecked, cry checked give the array [1, 5] in the first form.
        if (DeviceManager.getInstance().cameraInfo != null && DeviceManager.getInstance().cameraInfo.getIdt2() > 0) {
            val array = JSONArray()
            pictureItemList?.forEach {
                // Unchecked rows are left out of the array, so an empty array means no row is
                // checked; picture codes always come before sound codes.
                if (it.getCheck()) {
                    array.put(it.getAiType())
                }
            }
            // A null sound list is skipped, so the array then holds only picture codes.
            soundItemList?.forEach {
                if (it.getCheck()) {
                    array.put(it.getAiType())
                }
            }
            object1.put("type", array)
        } else {
            // In the object form every row is written, checked or not, so the receiver sees an
            // explicit 0 for rows that are off.
            val switchJson = SafeJsonObject()
            pictureItemList?.forEach {
                // Picture rows are keyed by getLocalTag, while sound rows below are keyed by
                // getCloudTag.
                switchJson.put(
                    it.getAiModel().getLocalTag(),
                    if (it.getCheck()) 1 else 0
                )
            }
            soundItemList?.forEach {
                // Sound rows use the cloud tag even in this form, the same key buildAiJson uses.
                switchJson.put(
                    it.getAiModel().getCloudTag(),
                    if (it.getCheck()) 1 else 0
                )
            }
            object1.put("type", switchJson)
        }
        // Returns the outer object as a string; neither list is changed.
        return object1.toString()
    }

    /**
     * 获取Map中的第一个键
     */
    fun getFirstKey(jsonStr: String?): String {
        // Returns the first key the object's keys() iterator yields, or "" when there are no keys
        // or building the object throws. The cast to Iterator<String> is unchecked.
        return try {
            val jsonObject = SafeJsonObject(jsonStr, 0)
            val iterator: Iterator<String> = jsonObject.keys() as Iterator<String>
            // The hasNext test turns an empty object into "" without relying on the catch.
            if (iterator.hasNext()) iterator.next() else ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 获取Map中的第一个值
     */
    fun getFirstValue(jsonStr: String?): String {
        // Unlike getFirstKey there is no hasNext test: an empty object makes next() throw, and
        // that exception, like any failure in building the object or in getString, is caught and
        // turned into "".
        return try {
            val jsonObject = SafeJsonObject(jsonStr, 0)
            val firstKey = jsonObject.keys().next() as String
            // getString reads the value stored under the key found just above, so this returns the
            // value that pairs with getFirstKey's result for the same input.
            jsonObject.getString(firstKey)
        } catch (e: Exception) {
            ""
        }
    }
}
