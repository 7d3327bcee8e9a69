/*
 * Holds one pet's profile as plain fields with getters and setters: identity, breed, weight, birth
 * date, neutering flag and a list of cases. No method derives or checks a value, so each field
 * keeps exactly what its setter received.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A pet of a pet camera.
 */
public class PetInfo implements Serializable {
    private String nickName;
    /**
     * gender, breedType and isNeutered are ints defaulting to 0, so a field never set reads the
     * same as one set to 0.
     */
    private int gender;
    private String breedName;
    private int breedType;
    /**
     * weight, min and max are Strings, unlike the int bounds in PetBreed, so checking a weight
     * against its range needs parsing first.
     */
    private String weight;
    private String unit;
    private String min;
    private String max;
    /**
     * weightRange_unit is independent of unit; setting one leaves the other unchanged, so the
     * weight and its range can carry different units.
     */
    private String weightRange_unit;
    /**
     * The birth date is split into three ints with no range check, so a month of 13 or a day of 0
     * is stored as given.
     */
    private int year;
    private int month;
    private int day;
    private int isNeutered;
    /**
     * cases is a raw ArrayList, so the compiler checks no element type; a caller casting its
     * elements must match what was put in.
     */
    private ArrayList cases;
    private String id;
    private String name;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBreedName() {
        return breedName;
    }

    public void setBreedName(String breedName) {
        this.breedName = breedName;
    }

    public int getBreedType() {
        return breedType;
    }

    public void setBreedType(int breedType) {
        this.breedType = breedType;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getWeightRange_unit() {
        return weightRange_unit;
    }

    public void setWeightRange_unit(String weightRange_unit) {
        this.weightRange_unit = weightRange_unit;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIsNeutered() {
        return isNeutered;
    }

    public void setIsNeutered(int isNeutered) {
        this.isNeutered = isNeutered;
    }

    public ArrayList getCases() {
        return cases;
    }

    public void setCases(ArrayList cases) {
        this.cases = cases;
    }
}
