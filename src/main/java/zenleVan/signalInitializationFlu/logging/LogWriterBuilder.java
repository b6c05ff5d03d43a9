/*
 * Collects the settings for a LogWriter: base directory, key seed, file-name generator, backup and
 * expiry policies and formatter. Setters return the builder for chaining. build fills each unset
 * component from DefaultsFactory, then passes the builder itself to the LogWriter constructor,
 * which reads its fields directly. The key seed gets no default.
 */
package zenleVan.signalInitializationFlu.logging;

import LogFileHelper.BackupStrategyWrapper;
import LogFileHelper.BackupUtil;
import backup.BackupStrategy;
import backup.ExtendedBackupStrategy;

import clean.CleanStrategy;

import zenleVan.common.log.core.DefaultsFactory;
import zenleVan.common.log.format.LegacyLogFormatter;
import zenleVan.common.log.format.LogFormatter;
import zenleVan.common.log.printer.file.naming.FileNameGenerator;

public class LogWriterBuilder {
    String basePath;
    String keySeed;
    ExtendedBackupStrategy sizePolicy;
    CleanStrategy expiryPolicy;
    FileNameGenerator fileNamer;
    LogFormatter formatter;

    public LogWriterBuilder(String basePath) {
        this.basePath = basePath;
    }

    /**
     * Only null fields are filled, so anything set explicitly is kept.
     */
    private void fillDefaults() {
        if (fileNamer == null) fileNamer = DefaultsFactory.createFileNamer();
        if (sizePolicy == null) sizePolicy = DefaultsFactory.createSizePolicy();
        if (expiryPolicy == null) expiryPolicy = DefaultsFactory.createExpiryPolicy();
        if (formatter == null) formatter = DefaultsFactory.createFormatter();
    }

    public LogWriterBuilder setKeySeed(String keySeed) {
        this.keySeed = keySeed;
        return this;
    }

    /**
     * 通过适配器使用旧版格式化器。
     */
    @Deprecated
    public LogWriterBuilder setLegacyFormatter(LegacyLogFormatter formatter) {
        // The adapter replaces any formatter set earlier, and a later setFormatter call replaces
        // it in turn.
        return setFormatter(new LegacyFormatterAdapter(this, formatter));
    }

    /**
     * 设置过期日志文件的清理策略。
     * @return LogWriterBuilder本身
     */
    public LogWriterBuilder setExpiryPolicy(CleanStrategy expiryPolicy) {
        this.expiryPolicy = expiryPolicy;
        return this;
    }

    /**
     * 创建 LogWriter 实例。
     */
    public LogWriter build() {
        // Each call makes a new LogWriter from the builder's current fields.
        fillDefaults();
        return new LogWriter(this);
    }

    /**
     * 设置日志文件的备份策略，必要时包装为扩展类型。
     * @return LogWriterBuilder本身
     */
    public LogWriterBuilder setSizePolicy(BackupStrategy sizePolicy) {
        // Plain strategies are wrapped so the field always holds the extended type.
        if (!(sizePolicy instanceof ExtendedBackupStrategy)) {
            sizePolicy = new BackupStrategyWrapper(sizePolicy);
        }
        // The strategy is stored before BackupUtil checks it, so it stays set even if
        // checkStrategy throws.
        BackupUtil.checkStrategy(this.sizePolicy = (ExtendedBackupStrategy) sizePolicy);
        return this;
    }

    /**
     * 设置日志格式化器。
     * @return LogWriterBuilder本身
     */
    public LogWriterBuilder setFormatter(LogFormatter formatter) {
        this.formatter = formatter;
        return this;
    }

    public LogWriterBuilder setFileNamer(FileNameGenerator fileNamer) {
        this.fileNamer = fileNamer;
        return this;
    }
}
