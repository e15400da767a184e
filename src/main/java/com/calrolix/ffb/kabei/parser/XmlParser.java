package com.calrolix.ffb.kabei.parser;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * xml解析
 */
public interface XmlParser<T> {

    /**
     * 解析
     * @param context 上下文
     * @param clazz T的字节码文件
     * @param inputStream 输入流
     * @return 数据 T
     * @throws IOException 异常
     * @throws IllegalAccessException 异常
     * @throws InstantiationException 异常
     * @throws XmlPullParserException 异常
     */
    T parse(Context context, Class<T> clazz, InputStream inputStream)
            throws IOException, IllegalAccessException, InstantiationException,
            XmlPullParserException;

}
