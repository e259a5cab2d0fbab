// Stand-in for com.xlythe:math-library (not served): keeps the calculator's mode across restarts
// in the file "calculator.data" of the app's files directory. load() reads it when present,
// save() writes it.
package com.xlythe.math;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Persist {
    private static final String FILE_NAME = "calculator.data";
    private static final int VERSION = 1;

    private final Context context;
    private int mode;

    public Persist(Context context) {
        this.context = context;
    }

    public void load() {
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.exists()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readInt() == VERSION) {
                mode = in.readInt();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        File file = new File(context.getFilesDir(), FILE_NAME);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(VERSION);
            out.writeInt(mode);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
