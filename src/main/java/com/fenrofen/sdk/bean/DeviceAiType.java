/*
 * Holds one int switch per AI detection feature of a device, such as person, pet, vehicle,
 * package, fire and crying detection, each with a getter and a setter. The class is Serializable,
 * and with no declared serialVersionUID, adding or removing fields changes the computed ID, so
 * previously serialized forms no longer read back.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class DeviceAiType implements Serializable {
    /**
     * Every field starts at -1, so a field that no setter or deserializer has touched can be told
     * apart from any other value stored later; this class gives no meaning to the other values.
     */
    private int personEnable = -1;          //人形检测
    private int petEnable = -1;             //宠物检测
    private int carEnable = -1;             //车辆检测
    private int packageEnable = -1;         //包裹检测
    private int fireEnable = -1;            //火焰检测
    private int cryEnable = -1;             //哭声检测
    private int barkEnable = -1;            // 流浪狗检测
    private int wildlifeEnable = -1;        //野生动物检测
    private int birdsEnable = -1;           // 鸟类入侵检测
    private int shotEnable = -1;            // 枪声检测
    private int glassBrokenEnable = -1;     // 玻璃破碎
    private int babyCoverFaceEnable = -1;   // 婴儿遮脸
    private int babyLieDownEnable = -1;     // 婴儿平躺
    private int babyVomitEnable = -1;       //婴儿呕吐
    private int sportsEnable = -1;          // 运动检测
    private int fallEnable = -1;            // 倒地检测
    private int babySmileEnable = -1;       // 婴儿笑脸检测
    private int babyIdentifyEnable = -1;    // 婴儿身份认证


    /**
     * The getters are in alphabetical order, not field order, and each returns the raw int,
     * including the -1 starting value.
     */
    public int getBabyCoverFaceEnable() {
        return babyCoverFaceEnable;
    }

    public int getBabyIdentifyEnable() {
        return babyIdentifyEnable;
    }

    public int getBabyLieDownEnable() {
        return babyLieDownEnable;
    }

    public int getBabySmileEnable() {
        return babySmileEnable;
    }

    public int getBabyVomitEnable() {
        return babyVomitEnable;
    }

    public int getBarkEnable() {
        return barkEnable;
    }

    public int getBirdsEnable() {
        return birdsEnable;
    }

    public int getCarEnable() {
        return carEnable;
    }

    public int getCryEnable() {
        return cryEnable;
    }

    public int getFallEnable() {
        return fallEnable;
    }

    public int getFireEnable() {
        return fireEnable;
    }

    public int getGlassBrokenEnable() {
        return glassBrokenEnable;
    }

    public int getPackageEnable() {
        return packageEnable;
    }

    public int getPersonEnable() {
        return personEnable;
    }

    public int getPetEnable() {
        return petEnable;
    }

    public int getShotEnable() {
        return shotEnable;
    }

    public int getSportsEnable() {
        return sportsEnable;
    }

    public int getWildlifeEnable() {
        return wildlifeEnable;
    }

    /**
     * The setters store the value as given without any range check, so any int, including -1, can
     * be written back.
     */
    public void setBabyCoverFaceEnable(int babyCoverFaceEnable) {
        this.babyCoverFaceEnable = babyCoverFaceEnable;
    }

    public void setBabyIdentifyEnable(int babyIdentifyEnable) {
        this.babyIdentifyEnable = babyIdentifyEnable;
    }

    public void setBabyLieDownEnable(int babyLieDownEnable) {
        this.babyLieDownEnable = babyLieDownEnable;
    }

    public void setBabySmileEnable(int babySmileEnable) {
        this.babySmileEnable = babySmileEnable;
    }

    public void setBabyVomitEnable(int babyVomitEnable) {
        this.babyVomitEnable = babyVomitEnable;
    }

    public void setBarkEnable(int barkEnable) {
        this.barkEnable = barkEnable;
    }

    public void setBirdsEnable(int birdsEnable) {
        this.birdsEnable = birdsEnable;
    }

    public void setCarEnable(int carEnable) {
        this.carEnable = carEnable;
    }

    public void setCryEnable(int cryEnable) {
        this.cryEnable = cryEnable;
    }

    public void setFallEnable(int fallEnable) {
        this.fallEnable = fallEnable;
    }

    public void setFireEnable(int fireEnable) {
        this.fireEnable = fireEnable;
    }

    public void setGlassBrokenEnable(int glassBrokenEnable) {
        this.glassBrokenEnable = glassBrokenEnable;
    }

    public void setPackageEnable(int packageEnable) {
        this.packageEnable = packageEnable;
    }

    public void setPersonEnable(int personEnable) {
        this.personEnable = personEnable;
    }

    public void setPetEnable(int petEnable) {
        this.petEnable = petEnable;
    }

    public void setShotEnable(int shotEnable) {
        this.shotEnable = shotEnable;
    }

    public void setSportsEnable(int sportsEnable) {
        this.sportsEnable = sportsEnable;
    }

    public void setWildlifeEnable(int wildlifeEnable) {
        this.wildlifeEnable = wildlifeEnable;
    }
}
