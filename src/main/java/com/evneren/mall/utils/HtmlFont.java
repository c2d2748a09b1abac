package com.evneren.mall.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.evneren.mall.MyApplication;

public class HtmlFont {
  // 去掉字号中的 "pt" 后再解析 html
  public static Spanned getHtml(String source) {
    Spanned transformedString;
    // Null and empty input both give an empty span and never reach the parser.
    if (TextUtils.isEmpty(source))
      transformedString = new SpannableString("");
    else {
      String temp = source.replace("pt", "");
      transformedString = HtmlParser.buildSpannedText(temp, new FontTagHandler(MyApplication.app));
    }
    return transformedString;
  }
}
