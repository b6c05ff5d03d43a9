package zenleVan.audioIter.networkPlacementLevel;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.codec.StringDecryptor;

import zenleVan.audioIter.networkPlacementLevel.constructFlaGetter.EventBus;
import zenleVan.audioIter.networkPlacementLevel.constructFlaGetter.MessageTypes;
import zenleVan.signalInitializationFlu.logging.Logger;
import zenleVan.signalInitializationFlu.caProject.DefaultPopupCallback;

class ActionTask implements Runnable {
    ActionTask(String action) {
        this.action = action;
    }

    @Override
    public void run() {
        Logger.warn(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}) + this.action);
        String stored = AppParams.getStoredValue(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}));
        // Map the action to an index; -1 when it matches none of the known actions.
        byte index = -1;
        switch(this.action.hashCode()) {
            case -1752090986:
                if (this.action.equals(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44))) {
                    index = 3;
                }
                break;
            case -1371179664:
                if (this.action.equals(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44))) {
                    index = 0;
                }
                break;
            case -1284305923:
                if (this.action.equals(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44))) {
                    index = 2;
                }
                break;
            case 716725570:
                if (this.action.equals(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}))) {
                    index = 1;
                }
                break;
            case 926873033:
                if (this.action.equals(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44))) {
                    index = 4;
                }
                break;
            case 2138545338:
                if (this.action.equals(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44))) {
                    index = 5;
                }
        }

        switch(index) {
            case 0:
                try {
                    if (StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}).equals(stored) && AppParams.getPackageName().endsWith(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}))) {
                        DefaultPopupCallback.getInstance().onDismiss();
                        break;
                    }

                    if (!TextUtils.isEmpty(stored) && stored.equals(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}))) {
                        String value = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(value)) {
                            exFrac.openLink(value);
                        }
                        break;
                    }

                    Context context = exFrac.getContext();
                    Intent intent = new Intent();
                    intent.putExtra(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{})));
                    intent.setAction(AppParams.getPackageName() + StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}));
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}) + e.getMessage());
                }
                break;
            case 1:
                EventBus.getInstance().dispatch(MessageTypes.MSG_TYPE_10, null);
                break;
            case 2:
                EventBus.getInstance().dispatch(MessageTypes.MSG_TYPE_11, null);
                break;
            case 3:
                try {
                    Context context = exFrac.getContext();
                    if (!TextUtils.isEmpty(stored) && stored.contains(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44))) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44));
                        intent.setAction(AppParams.getPackageName() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}));
                        context.startActivity(intent);
                        break;
                    }

                    if (!TextUtils.isEmpty(stored) && stored.equals(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}))) {
                        String value = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), context);
                        if (!TextUtils.isEmpty(value)) {
                            exFrac.openLink(value);
                        }
                        break;
                    }

                    Intent intent = new Intent();
                    intent.putExtra(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), context));
                    intent.setAction(AppParams.getPackageName() + StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}));
                    context.startActivity(intent);
                } catch (Throwable e) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}) + e.getMessage());
                }
                break;
            case 4:
                try {
                    Context context = exFrac.getContext();
                    if (!TextUtils.isEmpty(stored) && stored.contains(StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44))) {
                        Intent intent = new Intent();
                        intent.putExtra(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44));
                        intent.setAction(AppParams.getPackageName() + StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}));
                        context.startActivity(intent);
                        break;
                    }

                    if (!TextUtils.isEmpty(stored) && stored.equals(StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}))) {
                        String value = AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), context);
                        if (!TextUtils.isEmpty(value)) {
                            exFrac.openLink(value);
                        }
                        break;
                    }

                    Intent intent = new Intent();
                    intent.putExtra(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), AppParams.getStoredValue(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), context));
                    intent.setAction(AppParams.getPackageName() + StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}));
                    context.startActivity(intent);
                } catch (Throwable e) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithKeySeed(new byte[]{}, new byte[]{}, (byte)-44) + e.getMessage());
                }
                break;
            case 5:
                Logger.warn(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}));

                try {
                    if (exFrac.listener == null) {
                        break;
                    }

                    Logger.warn(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}));
                    exFrac.listener.call();
                } catch (Throwable e) {
                    Logger.info(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptWithSeed(new byte[]{}, (byte)-44, new byte[]{}) + e.getMessage());
                }
                break;
            default:
                Logger.warn(StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}), StringDecryptor.decryptSeededFirst((byte)-44, new byte[]{}, new byte[]{}) + this.action);
        }

    }

    private final String action;
}
