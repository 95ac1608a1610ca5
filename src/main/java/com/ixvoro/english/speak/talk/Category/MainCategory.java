/*
 * Pairs an ID with a main category name as two strings, each with a plain setter and getter and no
 * validation.
 */
package com.ixvoro.english.speak.talk.Category;

public class MainCategory {

    private String str_ID,str_MainCategory;

    public void setStr_ID(String str_ID) {
        this.str_ID = str_ID;
    }

    public void setStr_MainCategory(String str_MainCategory) {
        this.str_MainCategory = str_MainCategory;
    }

    public String getStr_MainCategory() {
        return str_MainCategory;
    }

    public String getStr_ID() {
        return str_ID;
    }
}
