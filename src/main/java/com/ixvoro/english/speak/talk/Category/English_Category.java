/*
 * Holds one category row that Category_Data builds from each JSON object it downloads, calling
 * each of the seven setters with the value of a matching key. The list click callback later reads
 * the ID and TextTo back to open the details screen.
 */
package com.ixvoro.english.speak.talk.Category;

public class English_Category {
    /**
     * All seven values stay as strings from JSON, so total_contents and pre_id are never parsed as
     * numbers here.
     */
    private String str_ID,str_TextFrom,str_TextTo,str_Image,str_Type,str_TotalContent,str_PreID;

    public void setStr_ID(String str_ID) {
        this.str_ID = str_ID;
    }

    public void setStr_TextFrom(String str_TextFrom) {
        this.str_TextFrom = str_TextFrom;
    }

    public void setStr_TextTo(String str_TextTo) {
        this.str_TextTo = str_TextTo;
    }

    public void setStr_Image(String str_Image) {
        this.str_Image = str_Image;
    }

    public void setStr_Type(String str_Type) {
        this.str_Type = str_Type;
    }

    public void setStr_TotalContent(String str_TotalContent) {
        this.str_TotalContent = str_TotalContent;
    }

    /**
     * Filled from the pre_id key, which is the same key the request URL uses to select rows by the
     * screen's ID.
     */
    public void setStr_PreID(String str_PreID) {
        this.str_PreID = str_PreID;
    }

    public String getStr_PreID() {
        return str_PreID;
    }

    public String getStr_TotalContent() {
        return str_TotalContent;
    }

    public String getStr_Type() {
        return str_Type;
    }

    public String getStr_Image() {
        return str_Image;
    }

    public String getStr_TextTo() {
        return str_TextTo;
    }

    public String getStr_TextFrom() {
        return str_TextFrom;
    }

    public String getStr_ID() {
        return str_ID;
    }

}
