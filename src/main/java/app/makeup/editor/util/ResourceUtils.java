package app.makeup.editor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ResourceUtils {

    public static String TAG = "MakeupEditorResourceUtils";
    public static Context appContext;
    public static int resourceId;
    public static List<app.makeup.editor.util.ResourceUtils.ResourceEntry> entries = new ArrayList();

    public static class ResourceEntry {

        public String fileName;
        public String folder;
        public int length;
        public int offset;


        // Entry header: 32-byte folder, 32-byte file name, then length and offset as little-endian ints
        public void readHeader(InputStream inputStream) {
            try {
                byte[] buffer = new byte[128];
                inputStream.read(buffer, 0, 32);
                this.folder = new String(buffer, 0, 32, "UTF-8").replace("\u0000", "");
                inputStream.read(buffer, 0, 32);
                this.fileName = new String(buffer, 0, 32, "UTF-8").replace("\u0000", "");
                inputStream.read(buffer, 0, 4);
                this.length = readIntLe(buffer, 0);
                inputStream.read(buffer, 0, 4);
                this.offset = readIntLe(buffer, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static int readIntLe(byte[] bytes, int offset) {
        return (bytes[offset] & 0xff) + ((bytes[offset + 1] & 0xff) << 8) + ((bytes[offset + 2] & 0xff) << 16) + ((bytes[offset + 3] & 0xff) << 24);
    }

    public static void loadHeader(Context context, int resIdentity) {
        AppLog.log(TAG, "## loadHeader... ");
        appContext = context;
        resourceId = resIdentity;
        entries.clear();

        try {
            InputStream rawResource = appContext.getResources().openRawResource(resourceId);
            byte[] buffer = new byte[12];
            rawResource.read(buffer, 0, 4);
            int headSize = readIntLe(buffer, 0);

            for (int i = 0; i < headSize; ++i) {
                ResourceEntry resourceEntry = new ResourceEntry();
                resourceEntry.readHeader(rawResource);
                entries.add(resourceEntry);
            }
            rawResource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /** A stream may skip or read fewer bytes than asked, so both go on until done or the end. */
    public static void skipFully(InputStream in, long count) throws IOException {
        long skipped = 0;
        while (skipped < count) {
            long s = in.skip(count - skipped);
            if (s <= 0) {
                if (in.read() < 0) {
                    break;
                }
                s = 1;
            }
            skipped += s;
        }
    }

    public static void readFully(InputStream in, byte[] buffer, int length) throws IOException {
        int total = 0;
        while (total < length) {
            int n = in.read(buffer, total, length - total);
            if (n < 0) {
                break;
            }
            total += n;
        }
    }

    public static Bitmap decodeBitmapAt(int offset, int length, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        try {
            InputStream rawResource = appContext.getResources().openRawResource(resourceId);
            skipFully(rawResource, offset);
            byte[] buffer = new byte[length];
            readFully(rawResource, buffer, length);
            rawResource.close();
            if (options == null) {
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, length);
            } else {
                bitmap = BitmapFactory.decodeByteArray(buffer, 0, length, options);
            }

            System.gc();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap loadBitmap(String name, int inSampleSize) {
        ResourceEntry resourceEntry = null;
        for (int i = 0; i < entries.size(); ++i) {
            ResourceEntry e = entries.get(i);
            if (name.equals(e.folder + "/" + e.fileName)) {
                resourceEntry = e;
                break;
            }
        }
        if (resourceEntry == null) {
            return null;
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = inSampleSize;
            options.inMutable = true;
            return decodeBitmapAt(resourceEntry.offset, resourceEntry.length, options);
        }
    }

    public static byte[] readBytesAt(int offset, int length) {
        try {
            InputStream rawResource = appContext.getResources().openRawResource(resourceId);
            skipFully(rawResource, offset);
            byte[] b = new byte[length];
            readFully(rawResource, b, length);
            rawResource.close();
            return b;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static byte[] loadBytes(String name) {
        ResourceEntry resourceEntry = null;
        for (int i = 0; i < entries.size(); ++i) {
            ResourceEntry e = entries.get(i);
            if (name.equals(e.folder + "/" + e.fileName)) {
                resourceEntry = e;
                break;
            }
        }
        return resourceEntry == null ? null : readBytesAt(resourceEntry.offset, resourceEntry.length);
    }

    public static void listFiles(String folderName, List<String> list) {
        for (int i = 0; i < entries.size(); ++i) {
            ResourceEntry e = entries.get(i);
            if (e.folder.equals(folderName)) {
                list.add(folderName + "/" + e.fileName);
            }
        }
    }

    public static int unzip(String zipFile, String target) {
        return unzipFiles(zipFile, target, true, false);
    }

    public static int unzipFiles(String zipFile, String fileTarget, boolean overwrite, boolean checkFile) {
        AppLog.log(TAG, "## unZipFiles " + zipFile);
        int numFiles = 0;

        try {
            ResourceEntry resourceEntry = null;
            for (int i = 0; i < entries.size(); ++i) {
                ResourceEntry e = entries.get(i);
                if (zipFile.equals(e.folder + "/" + e.fileName)) {
                    resourceEntry = e;
                    break;
                }
            }
            if (resourceEntry == null) {
                return -1;
            } else {
                InputStream rawResource = appContext.getResources().openRawResource(resourceId);
                skipFully(rawResource, resourceEntry.offset);
                byte[] buffer = new byte[1024];
                ZipInputStream zipInputStream = new ZipInputStream(rawResource);

                for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry()) {
                    String fileName = zipEntry.getName();
                    String hashName;
                    if (checkFile) {
                        hashName = AppUtils.md5(fileName);
                    } else {
                        hashName = fileName;
                    }

                    AppLog.log(TAG, " Zip entry file: " + fileName + ". Save name: " + hashName);
                    ++numFiles;
                    File newFile = new File(fileTarget + "/" + hashName);
                    if (!newFile.exists() || overwrite) {
                        FileOutputStream fileOutputStream = new FileOutputStream(newFile);

                        for (int c = zipInputStream.read(buffer, 0, 1024); c > -1; c = zipInputStream.read(buffer, 0, 1024)) {
                            fileOutputStream.write(buffer, 0, c);
                        }

                        fileOutputStream.close();
                    }

                    zipInputStream.closeEntry();
                }

                zipInputStream.close();
                rawResource.close();
                AppLog.log(TAG, "## unZipFiles Done! numFiles = " + numFiles);
                return numFiles;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return numFiles;
        }
    }

    public static boolean extractFile(String name, String target) {
        try {
            ResourceEntry resourceEntry = null;

            for (int i = 0; i < entries.size(); ++i) {
                ResourceEntry e = entries.get(i);
                if (name.equals(e.folder + "/" + e.fileName)) {
                    resourceEntry = e;
                    break;
                }
            }

            if (resourceEntry == null) {
                return false;
            } else {
                byte[] buffer = new byte[4096];
                File file = new File(target);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                InputStream rawResource = appContext.getResources().openRawResource(resourceId);
                skipFully(rawResource, resourceEntry.offset);

                int remain;
                for (int offset = 0; offset < resourceEntry.length; offset += remain) {
                    remain = resourceEntry.length - offset;
                    if (remain > buffer.length) {
                        remain = buffer.length;
                    }

                    remain = rawResource.read(buffer, 0, remain);
                    fileOutputStream.write(buffer, 0, remain);
                }

                fileOutputStream.close();
                rawResource.close();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
