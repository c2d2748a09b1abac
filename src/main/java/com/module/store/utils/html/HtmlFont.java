/*
 * Converts an HTML string into styled Spanned text. Null or empty input returns an empty
 * SpannableString.
 */
package com.module.store.utils.html;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

public class HtmlFont {
  // 去掉字号中的 "pt" 后再解析 html
  public static Spanned getHtml(Context context, String source) {
    Spanned transformedString;
    if (TextUtils.isEmpty(source))
      transformedString = new SpannableString("");
    else {
      // Every "pt" substring is removed, not only after sizes; for example, "14pt" becomes "14".
      String temp = source.replace("pt", "");
      transformedString = HtmlParser.buildSpannedText(temp, new FontTagHandler(context));
    }
    return transformedString;
  }
}
