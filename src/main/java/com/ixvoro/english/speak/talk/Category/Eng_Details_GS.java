/*
 * Holds one record of eleven text values, each with a setter and getter that store and return the
 * string unchanged with no checks. Any field read before its setter runs is null. In the shown
 * code the type appears only as the argument of an empty click callback in Category_Data, so
 * nothing there fills or reads it.
 */
package com.ixvoro.english.speak.talk.Category;

public class Eng_Details_GS {
    /**
     * Level, type and ID are kept as strings like the other fields, so any numeric comparison or
     * ordering of them has to parse the text first.
     */
    private String str_SubCategory, str_Category, str_Tag, str_Level, str_Type, str_AudioTo, str_AudioFrom, str_PhoneticText;
    private String str_LangTextTo, str_LangTextFrom, str_ID;

    public String getStr_SubCategory() {
        return str_SubCategory;
    }

    public String getStr_Category() {
        return str_Category;
    }

    public String getStr_Tag() {
        return str_Tag;
    }

    public String getStr_Level() {
        return str_Level;
    }

    public String getStr_Type() {
        return str_Type;
    }

    public String getStr_AudioTo() {
        return str_AudioTo;
    }

    public String getStr_AudioFrom() {
        return str_AudioFrom;
    }
    /**
     * Phonetic text sits beside the two language texts and two audio values but is not tied to
     * them; each field is set on its own, and setting one never clears another.
     */
    public String getStr_PhoneticText() {
        return str_PhoneticText;
    }

    public String getStr_LangTextTo() {
        return str_LangTextTo;
    }

    public String getStr_LangTextFrom() {
        return str_LangTextFrom;
    }

    /**
     * The ID is returned as text, so two records with IDs such as "07" and "7" do not match when
     * compared as strings.
     */
    public String getStr_ID() {
        return str_ID;
    }

    public void setStr_SubCategory(String str_SubCategory) {
        this.str_SubCategory = str_SubCategory;
    }

    public void setStr_Category(String str_Category) {
        this.str_Category = str_Category;
    }

    public void setStr_Tag(String str_Tag) {
        this.str_Tag = str_Tag;
    }

    public void setStr_Level(String str_Level) {
        this.str_Level = str_Level;
    }

    public void setStr_Type(String str_Type) {
        this.str_Type = str_Type;
    }

    public void setStr_AudioTo(String str_AudioTo) {
        this.str_AudioTo = str_AudioTo;
    }

    public void setStr_AudioFrom(String str_AudioFrom) {
        this.str_AudioFrom = str_AudioFrom;
    }

    public void setStr_PhoneticText(String str_PhoneticText) {
        this.str_PhoneticText = str_PhoneticText;
    }

    public void setStr_LangTextTo(String str_LangTextTo) {
        this.str_LangTextTo = str_LangTextTo;
    }

    public void setStr_LangTextFrom(String str_LangTextFrom) {
        this.str_LangTextFrom = str_LangTextFrom;
    }

    public void setStr_ID(String str_ID) {
        this.str_ID = str_ID;
    }
}
