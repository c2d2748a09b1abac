package com.common.router;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.framework.page.Page;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the command for a request (by path first, else by type), runs a fresh instance of it,
 * and hands a page's activity and permission results to the commands it started.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class CommandRouter {

    private static final String TAG = "CommandRouter";

    /**
     * Every command class. Each registers itself in its static block, so each is loaded before
     * the first lookup.
     */
    private static final String[] COMMAND_CLASSES = {
            "com.common.router.command.BiCommand",
            "com.common.router.command.cc.AccumulationFundCommand",
            "com.common.router.command.cc.BindBankCommand",
            "com.common.router.command.cc.CertificateCallbackCommand",
            "com.common.router.command.cc.CertificateCenterCommand",
            "com.common.router.command.cc.CertificateCommand",
            "com.common.router.command.cc.CertificateNotVerifyCallbackCommand",
            "com.common.router.command.cc.CertificateNotVerifyCommand",
            "com.common.router.command.cc.CertificateUrlCommand",
            "com.common.router.command.cc.PersonalCommand",
            "com.common.router.command.normal.BaiRongCommand",
            "com.common.router.command.normal.CallPhoneCommand",
            "com.common.router.command.normal.ContactCommand",
            "com.common.router.command.normal.MainViewCommand",
            "com.common.router.command.normal.SettingCommand",
            "com.common.router.command.normal.SimpleCommand",
            "com.common.router.command.normal.UrlCommand",
            "com.common.router.command.store.address.AddressCommand",
            "com.common.router.command.store.alibc.AlibcProductDetailCommand",
            "com.common.router.command.store.browse.BrowseCommand",
            "com.common.router.command.store.browse.BrowseOperateCommand",
            "com.common.router.command.store.collect.CollectCommand",
            "com.common.router.command.store.collect.CollectionOperateCommand",
            "com.common.router.command.store.pay.AliPayCallbackCommand",
            "com.common.router.command.store.pay.WxPayCallbackCommand",
            "com.common.router.command.store.product.ProductDetailsCommand",
            "com.common.router.command.store.shopping.ShoppingCartOperateCommand",
            "com.common.router.command.store.shopping.ShoppingCartOrderCommand",
            "com.common.router.command.store.shopping.ShoppingCartWindowCommand",
            "com.common.router.command.tips.DialogCommand",
            "com.common.router.command.tips.ToastCommand",
            "com.common.router.command.upload.OperationLogUploadCommand",
            "com.common.router.command.webview.BackCommand",
            "com.common.router.command.webview.FaceOcrCommand",
            "com.common.router.command.webview.FeedbackCommand",
            "com.common.router.command.webview.QQCommand",
            "com.common.router.command.webview.ShareCommand",
            "com.common.router.command.webview.ShowBenefitCommand",
            "com.common.router.command.webview.UploadRepaymentVoucherCommand",
            "com.common.router.command.webview.WebviewTopLeftButtonCommand",
            "com.common.router.command.webview.WebviewTopRightButtonCommand",
            "com.common.router.command.wechat.GotoWeChatCommand",
            "com.common.router.command.weex.WeexCommand",
    };

    private static final Map<Integer, Class<? extends Command>> TYPE_COMMANDS = new HashMap<>();
    private static final Map<String, Class<? extends Command>> PATH_COMMANDS = new HashMap<>();
    private static final Map<Class<? extends Command>, Class<? extends CommandEntity>> COMMAND_ENTITIES = new HashMap<>();

    /**
     * Commands that wait for results, started from pages that are still alive, oldest first.
     */
    private static final List<Command> LIVE_COMMANDS = new ArrayList<>();

    private static boolean loaded;

    private CommandRouter() {
    }

    static void register(Class<? extends Command> commandClass, Class<? extends CommandEntity> entityClass, int... types) {
        COMMAND_ENTITIES.put(commandClass, entityClass);
        for (int type : types) {
            TYPE_COMMANDS.put(type, commandClass);
        }
    }

    static void register(Class<? extends Command> commandClass, Class<? extends CommandEntity> entityClass, String... paths) {
        COMMAND_ENTITIES.put(commandClass, entityClass);
        for (String path : paths) {
            PATH_COMMANDS.put(path, commandClass);
        }
    }

    private static synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (String name : COMMAND_CLASSES) {
            try {
                Class.forName(name);
            } catch (Throwable e) {
                Log.e(TAG, "command not loaded: " + name, e);
            }
        }
    }

    /**
     * Parses a command JSON into the entity class registered for its path, else for its type.
     * Unknown commands and unreadable JSON give a plain CommandEntity, whose routing does nothing.
     */
    public static CommandEntity convert(String json) {
        ensureLoaded();
        CommandEntity entity = null;
        try {
            JSONObject object = JSON.parseObject(json);
            if (object != null) {
                Class<? extends Command> commandClass = findCommand(object.getString("path"),
                        object.containsKey("type") ? object.getInteger("type") : null);
                Class<? extends CommandEntity> entityClass = commandClass != null
                        ? COMMAND_ENTITIES.get(commandClass) : CommandEntity.class;
                entity = object.toJavaObject(entityClass);
            }
        } catch (Exception e) {
            Log.w(TAG, "bad command: " + json, e);
        }
        return entity != null ? entity : new CommandEntity();
    }

    private static Class<? extends Command> findCommand(String path, Integer type) {
        if (!TextUtils.isEmpty(path) && PATH_COMMANDS.containsKey(path)) {
            return PATH_COMMANDS.get(path);
        }
        return type != null ? TYPE_COMMANDS.get(type) : null;
    }

    static void route(CommandRequest request) {
        ensureLoaded();
        if (!(request.getData() instanceof CommandEntity)) {
            Log.w(TAG, "no command entity: " + request.getData());
            return;
        }
        CommandEntity entity = (CommandEntity) request.getData();
        boolean byPath = !TextUtils.isEmpty(entity.getPath()) && PATH_COMMANDS.containsKey(entity.getPath());
        Class<? extends Command> commandClass = findCommand(entity.getPath(), entity.getType());
        if (commandClass == null) {
            Log.w(TAG, "no command for type " + entity.getType() + ", path " + entity.getPath());
            return;
        }
        Class<? extends CommandEntity> entityClass = COMMAND_ENTITIES.get(commandClass);
        if (!entityClass.isInstance(entity)) {
            // e.g. a plain CommandEntity with a type whose command reads a subclass
            request = CommandRequest.of(JSON.parseObject(JSON.toJSONString(entity), entityClass))
                    .setPage(request.getPage()).setWeexCallback(request.getWeexCallback());
        }
        Command command;
        try {
            command = commandClass.newInstance();
        } catch (Exception e) {
            Log.e(TAG, "command not created: " + commandClass, e);
            return;
        }
        command.request = request;
        command.setPath(byPath ? entity.getPath() : command.typeConvertPath());
        removeDeadCommands();
        if (waitsForResults(commandClass)) {
            LIVE_COMMANDS.add(command);
        }
        command.start();
    }

    /**
     * Whether the command handles activity or permission results, so it must stay reachable.
     */
    private static boolean waitsForResults(Class<? extends Command> commandClass) {
        try {
            return commandClass.getMethod("onActivityResult", int.class, int.class, Intent.class).getDeclaringClass() != Command.class
                    || commandClass.getMethod("onRequestPermissionsResult", int.class, String[].class, int[].class).getDeclaringClass() != Command.class;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * To be called from a page's onActivityResult: hands the result to the commands that page
     * (or another page of the same activity) started, newest first.
     *
     * @return true when a command took the result
     */
    public static boolean onActivityResult(Page page, int requestCode, int resultCode, Intent data) {
        for (Command command : commandsOf(page)) {
            if (command.onActivityResult(requestCode, resultCode, data)) {
                LIVE_COMMANDS.remove(command);
                return true;
            }
        }
        return false;
    }

    /**
     * To be called from a page's onRequestPermissionsResult, like {@link #onActivityResult}.
     */
    public static boolean onRequestPermissionsResult(Page page, int requestCode, String[] permissions, int[] grantResults) {
        for (Command command : commandsOf(page)) {
            if (command.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                LIVE_COMMANDS.remove(command);
                return true;
            }
        }
        return false;
    }

    private static List<Command> commandsOf(Page page) {
        removeDeadCommands();
        List<Command> commands = new ArrayList<>();
        if (page == null) {
            return commands;
        }
        Activity activity = page.activity();
        for (int i = LIVE_COMMANDS.size() - 1; i >= 0; i--) {
            Command command = LIVE_COMMANDS.get(i);
            Page commandPage = command.request.getPage();
            if (commandPage == page || (activity != null && commandPage != null && commandPage.activity() == activity)) {
                commands.add(command);
            }
        }
        return commands;
    }

    private static void removeDeadCommands() {
        for (int i = LIVE_COMMANDS.size() - 1; i >= 0; i--) {
            Page page = LIVE_COMMANDS.get(i).request.getPage();
            Activity activity = page != null ? page.activity() : null;
            if (activity == null || activity.isFinishing()) {
                LIVE_COMMANDS.remove(i);
            }
        }
    }
}
