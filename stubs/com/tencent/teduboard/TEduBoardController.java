// Stand-in for TEduBoard (whiteboard renderer and server; not served here). init reports onTEBInit
// to the callbacks on the main thread; the render view is a plain view that shows what the board
// keeps: whether drawing is on, the tool and how many steps were undone.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TEduBoardController {

    public static class TEduBoardAuthParam {
        public int sdkAppId;
        public String userId;
        public String userSig;

        public TEduBoardAuthParam(int sdkAppId, String userId, String userSig) {
            this.sdkAppId = sdkAppId;
            this.userId = userId;
            this.userSig = userSig;
        }
    }

    public static class TEduBoardInitParam {
        public int brushThin;
    }

    public static class TEduBoardToolType {
        public static final int TEDU_BOARD_TOOL_TYPE_PEN = 1;
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBUndoStatusChanged(boolean canUndo);

        void onTEBRedoStatusChanged(boolean canRedo);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImageElement(String url);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBAddBoard(List<String> boardList, String fileId);

        void onTEBDeleteBoard(List<String> boardList, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRectSelected();

        void onTEBRefresh();

        void onTEBAddTranscodeFile(String fileId);

        void onTEBAddImagesFile(String fileId);

        void onTEBDeleteFile(String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBFileTranscodeProgress(String path, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBH5PPTStatusChanged(int status, String fileId, String message);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBSnapshot(String path, int code, String msg);
    }

    private final Context context;
    private final List<TEduBoardCallback> callbacks = new ArrayList<>();
    private TextView renderView;
    private int roomId;
    private boolean drawEnable;
    private int toolType = TEduBoardToolType.TEDU_BOARD_TOOL_TYPE_PEN;
    private int undone;

    public TEduBoardController(Context context) {
        this.context = context;
    }

    public void addCallback(TEduBoardCallback callback) {
        callbacks.add(callback);
    }

    /**
     * authParam and initParam are ignored and no server is reached. Unlike the real board, this
     * one only keeps roomId for its label.
     */
    public void init(TEduBoardAuthParam authParam, int roomId, TEduBoardInitParam initParam) {
        this.roomId = roomId;
        renderView = new TextView(context);
        renderView.setTextColor(Color.DKGRAY);
        renderView.setGravity(Gravity.CENTER);
        show();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (TEduBoardCallback callback : new ArrayList<>(callbacks)) {
                    callback.onTEBInit();
                }
            }
        });
    }

    /**
     * This returns a TextView showing the board's state label, not a surface with drawings on it.
     */
    public View getBoardRenderView() {
        return renderView;
    }

    public void uninit() {
        callbacks.clear();
        renderView = null;
    }

    public void setDrawEnable(boolean enable) {
        drawEnable = enable;
        show();
    }

    public void setToolType(int type) {
        toolType = type;
        show();
    }

    /**
     * This only raises a counter shown in the label; the stub board draws nothing, so no drawn
     * step is reverted.
     */
    public void undo() {
        undone++;
        show();
    }

    /** No file is ever added to this board, so there is nothing to look up. */
    public void getFileInfo(String fileId) {
    }

    private void show() {
        if (renderView != null) {
            renderView.setText("白板 " + roomId + (drawEnable ? " 可画" : " 不可画")
                    + " 工具" + toolType + " 撤销" + undone);
        }
    }
}
