/*
 * Holds static base addresses for the app's web services and audio files. The query-style ones end
 * in "?", so callers append parameters directly, as Cate_Details does with "subcategory=".
 */
package com.ixvoro.english.speak.talk.Other;

public class URL {
	// Webservice URL
	public static String str_URL="http://app-server.example/Android_App/Mobility/EnglishSpeak/EnglishCategory.php?";
	public static String str_CategoryDetails="http://app-server.example/Android_App/Mobility/EnglishSpeak/Category_Details.php?";
	public static String str_AllCategoryURL="http://app-server.example/Android_App/Mobility/EnglishSpeak/AllEnglishCategory.php";


	public static String str_AudioURL="http://learnenglish.jagran.com/audios/";
}
