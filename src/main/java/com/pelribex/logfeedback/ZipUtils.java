/*
 * Writes a set of files and directory trees into one zip archive. zipFiles opens the output and
 * calls zipFile once per top-level item. zipFile recurses into directories, building each entry's
 * relative name as it goes, and streams file contents through a 1 MiB buffer.
 */
package com.pelribex.logfeedback;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩
 */
class ZipUtils {
    private static final int BUFF_SIZE = 1024 * 1024;

    private static void zipFile(File resFile, ZipOutputStream zipout,
                                String rootpath) throws FileNotFoundException,
            IOException {
        // The name grows by one path part per level. A top-level file a.log becomes a.log, while
        // a.log inside directory logs becomes logs, File.separator, then a.log.
        rootpath = rootpath
                + (rootpath.trim().length() == 0 ? "" : File.separator)
                + resFile.getName();
        // Directories get no entry of their own, so an empty directory leaves nothing in the
        // archive.
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            for (File file : fileList) {
                zipFile(file, zipout, rootpath);
            }
        } else {
            byte buffer[] = new byte[BUFF_SIZE];
            BufferedInputStream in = new BufferedInputStream(
                    new FileInputStream(resFile), BUFF_SIZE);
            zipout.putNextEntry(new ZipEntry(rootpath));
            int realLength;
            while ((realLength = in.read(buffer)) != -1) {
                zipout.write(buffer, 0, realLength);
            }
            in.close();
            zipout.flush();
            zipout.closeEntry();
        }
    }

    static void zipFiles(Collection<File> resFileList, File zipFile)
            throws IOException {
        ZipOutputStream zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
        for (File resFile : resFileList) {
            zipFile(resFile, zipout, "");
        }
        // Closing finishes the archive, and until then the zip file is incomplete.
        zipout.close();
    }

}
