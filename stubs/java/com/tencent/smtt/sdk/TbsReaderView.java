package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Tencent's TBS document reader (the served com.tencent.tbs:tbssdk:44286 refuses to
 * run here: "Current SDK not support TbsReaderView"), written from this app's calls: preOpen
 * accepts the usual office, pdf and text extensions; openFile shows the file's name and size,
 * and the text itself for .txt files (up to 64 KB). Office and pdf files are not rendered.
 */
public class TbsReaderView extends FrameLayout {

    private static final List<String> KNOWN = Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt");
    private static final int MAX_TEXT_BYTES = 64 * 1024;

    private final TextView mText;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        ScrollView scroll = new ScrollView(context);
        mText = new TextView(context);
        mText.setPadding(pad, pad, pad, pad);
        mText.setTextIsSelectable(true);
        scroll.addView(mText);
        addView(scroll);
    }

    public boolean preOpen(String fileExt, boolean forceTbs) {
        return fileExt != null && KNOWN.contains(fileExt.toLowerCase());
    }

    /** Shows the file named by the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        StringBuilder shown = new StringBuilder();
        shown.append(file.getName()).append("  (").append(file.length()).append(" 字节)\n\n");
        if (file.getName().toLowerCase().endsWith(".txt")) {
            shown.append(readText(file));
        } else {
            shown.append("此处不能预览该类型的文档。");
        }
        mText.setText(shown);
    }

    public void onStop() {
    }

    private static String readText(File file) {
        byte[] buffer = new byte[(int) Math.min(MAX_TEXT_BYTES, file.length())];
        int read = 0;
        try {
            InputStream in = new FileInputStream(file);
            try {
                int n;
                while (read < buffer.length && (n = in.read(buffer, read, buffer.length - read)) > 0) {
                    read += n;
                }
            } finally {
                in.close();
            }
            return new String(buffer, 0, read, "UTF-8");
        } catch (IOException e) {
            return "无法读取: " + e.getMessage();
        }
    }
}
