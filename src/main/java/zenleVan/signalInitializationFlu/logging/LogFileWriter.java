package zenleVan.signalInitializationFlu.logging;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import app.codec.StringDecryptor;

/**
 * LogFileWriter class handles the write to a single log file.
 * This class is about file management and will not involve with the
 * creation of a new Log entry.
 *
 */
class LogFileWriter {
    final LogWriter owner;
    /*
     * file writer */
    private BufferedWriter writer;
    /*
     * file handler
     * */
    private File file;
    /*
     * The name of the file without full path
     * */
    private String fileName;

    LogFileWriter(LogWriter logWriter) {
        owner = logWriter;
    }

    File getFile(){
        return file;
    }


    boolean close(){
        if(null != writer) {
            try {
                writer.close();
            } catch (IOException ex) {
                Logger.info(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 90), ex.getMessage());
            }
        }
        writer = null;
        fileName = null;
        file = null;
        return true;
    }

    boolean open(String fileName) {
        this.fileName = fileName;
        file = new File(owner.directory, fileName);
        if(!file.exists()) {
            try {
                File parentDirectory = file.getParentFile();
                if(!parentDirectory.exists())
                    parentDirectory.mkdirs();
                file.createNewFile();
            } catch (IOException ex) {
                Logger.info(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 90), ex.getMessage());
                close();
                return false;
            }
        }
        try{
            writer = new BufferedWriter(new FileWriter(file, true));
            return true;
        } catch (Exception ex){
            Logger.info(StringDecryptor.decodeTrailingKey(new byte[]{}, new byte[]{}, (byte) 90), ex.getMessage());
            close();
            return false;
        }
    }

    String getFileName() {
        return fileName;
    }

    /**
     * A low-level write operation.
     */
    void writeLine(String line){
        try {
            writer.write(line);
            writer.newLine();
            writer.flush();
        } catch (IOException ignored) {
        }
    }

    boolean isOpen(){
        return writer != null && file.exists();
    }
}
