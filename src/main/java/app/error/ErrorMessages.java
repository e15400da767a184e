/*
 * Maps the SDK's integer error codes to Chinese description strings and packs a code with its
 * description into a JSON string. getErrorMessage is a single switch over fixed codes, and any
 * code without a case falls to a catch-all message. buildErrorJson calls it and stores the code
 * and the message under the keys errorCode and errorMsg. Both methods are static and touch no
 * fields, so no call order is needed. Most codes are negative, 0 means success, and the voiceprint
 * group uses the positive values 400 and 501 to 504.
 */
package app.error;

import app.speech.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static helpers only; the class has no fields.
 */
public class ErrorMessages {
    /**
     * For -91003 the result holds errorCode -91003 and errorMsg 网络错误. For a code with no case,
     * such as -91007, errorMsg is 其他异常, so an unknown code still yields a complete object.
     */
    public static String buildErrorJson(int errorCode){
        JSONObject jsonObject = new JSONObject();
        // Both put calls use fixed non-null keys with an int or a non-null String value, since
        // getErrorMessage assigns a literal on every path.
        try {
            jsonObject.put("errorCode",errorCode);
            jsonObject.put("errorMsg",getErrorMessage(errorCode));
        } catch (JSONException e) {
            // If a put does throw, the stack trace goes to standard error and a log line tagged
            // ErrorCode is written. Execution then continues and returns whatever keys were
            // already added, which can be an empty object.
            e.printStackTrace();
            Logger.log("ErrorCode", "errorCode Not Define.");
        }
        // toString gives compact JSON text with no added whitespace.
        return jsonObject.toString();
    }
    /**
     * Finds the description by exact match on the code. Java requires each case label to be
     * distinct, so every listed code has one message. Some messages are shared by several codes:
     * 解码错误 for -91005 and -91825, and 服务器通讯错误 for -62002 and -30004.
     */
    public static  String getErrorMessage(int errorCode){
        // Every branch below, default included, assigns msg, so this starting value is always
        // replaced; case 0 sets the same text.
        String msg="操作成功";
        switch (errorCode){
            // Zero maps to the success text and is the only code that does.
            case 0:
                msg = "操作成功";
                break;
            // The first block covers -91000 to -91010. -91007 has no case and so returns the
            // default text.
            case -91000:
                msg = "初始化错误";
                break;
            case -91001:
                msg = "未初始化错误";
                break;
            case -91002:
                msg = "请求初始化错误";
                break;
            case -91003:
                msg = "网络错误";
                break;
            case -91004:
                msg = "http 协议错误";
                break;
            case -91005:
                msg = "解码错误";
                break;
            case -91006:
                msg = "尚未启动合成";
                break;
            case -91008:
                msg = "获取response错误";
                break;
            case -91009:
                msg = "发送request错误";
                break;
            case -91010:
                msg = "没有获取到response错误";
                break;
            //note: 下面语音识别码表
            case -62001:
                // The codes that follow spread over the -61xxx, -62xxx, -63xxx and -30xxx ranges.
                // The cases are not in numeric order, so search for the exact value rather than
                // scanning by range.
                msg = "识别异常";
                break;
            case -62002:
                msg = "服务器通讯错误";
                break;
            case -63001:
                msg = "上传个性化数据:服务器拒绝";
                break;
            case -63002:
                msg = "上传个性化数据:网络连接失败";
                break;
            case -63003:
                msg = "上传个性化数据:不能为空";
                break;
            case -63007:
                msg = "上传个性化数据:内容太多";
                break;
            case -63009:
                msg = "上传个性化数据:上传过于频繁";
                break;
            case -63010:
                msg = "上传个性化数据:编码失败";
                break;
            case -61001:
                msg = "启动录音失败";
                break;
            case -61002:
                msg = "录音异常";
                break;
            case -30002:
                msg = "说话时间超出限制";
                break;
            case -30003:
                msg = "数据压缩错误";
                break;
            // The scene-upload cases from -63011 to -63026 are out of order, with -63013, -63012
            // and -63011 placed last. -63014 to -63016 and -63018 have no case and give the
            // default text.
            case -63017:
                msg = "上传场景数据:内容太多";
                break;
            case -63019:
                msg = "上传场景数据:上传过于频繁";
                break;
            case -63020:
                msg = "上传场景数据:编码失败";
                break;
            case -63021:
                msg = "上传场景数据:常见错误";
                break;
            case -63022:
                msg = "上传场景数据:无效的AppKey";
                break;
            case -63023:
                msg = "上传场景数据:上传的数据流异常";
                break;
            case -63024:
                msg = "上传场景数据:未知异常";
                break;
            case -63025:
                msg = "上传场景数据:上传的数据体积异常";
                break;
            case -63026:
                msg = "上传场景数据:无效的SDK版本号";
                break;
            case -63013:
                msg = "上传场景数据:不能为空";
                break;
            case -63012:
                msg = "上传场景数据:网络连接失败";
                break;
            case -63011:
                msg = "上传场景数据:服务器拒绝";
                break;
            // -63612 down to -63601 are listed in descending order; -63610 has no case.
            case -63612:
                msg = "引擎使用错误";
                break;
            case -63611:
                msg = "引擎模型ID错误";
                break;
            case -63609:
                msg = "引擎OPS错误";
                break;
            case -63608:
                msg = "引擎授权错误";
                break;
            case -63607:
                msg = "引擎VAD超时";
                break;
            case -63606:
                msg = "引擎超时";
                break;
            case -63605:
                msg = "引擎没有运行";
                break;
            case -63604:
                msg = "引擎内存申请错误";
                break;
            case -63603:
                msg = "引擎PCM压缩错误";
                break;
            case -63602:
                msg = "引擎通讯错误";
                break;
            case -63601:
                msg = "引擎致命错误";
                break;
            case -63541:
                msg = "离线唤醒模型ID设置失败";
                break;
            case -63542:
                msg = "语言识别服务地址设置失败";
                break;
            case -63540:
                msg = "语音唤醒加载错误";
                break;
            case -63531:
                msg = "引擎初始化异常";
                break;
            case -63532:
                msg = "开始识别异常";
                break;
            case -63533:
                msg = "离线识别模型ID设置失败";
                break;
            case -63502:
                msg = "离线引擎没有初始化";
                break;
            case -63503:
                msg = "离线引擎没有初始化,不能编译用户数据";
                break;
            case -63504:
                msg = "离线引擎编译失败";
                break;
            case -63505:
                msg = "编译加载vocab数据失败";
                break;
            // -50001 and -64001 stand alone in their ranges; their neighbours fall to default.
            case -50001:
                msg = "正在重置模型，请勿重复调用";
                break;
            case -64001:
                msg = "程序初始化异常，请尝试重新调用init";
                break;
            case -71001://语义理解服务器访问失败",
                msg = "语义理解: 语义服务器访问失败";
                break;
            case -71002://语义理解:语义请求为空,
                msg = "语义理解:语义请求为空";
                break;
            // -90001 to -90004 and -91100 to -91107 relate to synthesis. The -91103 and -91106
            // texts tell the caller to run init first.
            case -90001:
                msg = "模型生成失败！";
                break;
            case -90002:
                msg = "模型加载失败！";
                break;
            case -90003:
                msg = "合成文本不可用";
                break;
            case -90004:
                msg = "离线合成设置文成出错";
                break;
            case -91100:
                msg = "在线合成初始化错误";
                break;
            case -91101:
                msg = "播放线程打开audioSource出错";
                break;
            case -91102:
                msg = "播放异常错误";
                break;
            case -91103:
                msg = "离线tts引擎未初始化，请确认执行init并接收init回调！";
                break;
            case -91104:
                msg = "离线tts引擎正在执行合成，请稍等再试";
                break;
            case -91105:
                msg = "离线tts切换发音人模型错误";
                break;
            case -91106:
                msg = "离线tts获取引擎信息错误，请先执行init并设置本地模式！";
                break;
            case -91107:
                msg = "离线tts正在执行切换发音人，请稍后再试";
                break;
            //note:VPR错误码
            case 400:
                // These five are the only positive codes in the table. Any other positive value,
                // such as 401 or 500, gets the default text.
                msg = "VPR客户端参数错误";
                break;
            case 501:
                msg = "声纹注册或验证异常";
                break;
            case 502:
                msg = "重复用户名或者声纹持久化异常";
                break;
            case 503:
                msg = "无法提取声纹特征（声音超级短，或空白语音）";
                break;
            case 504:
                msg = "VPR语音太短错误(最短注册5s,匹配2s)";
                break;
            //note:nlp 错误码
            case -91801:
                // The NLU block spans -91800 to -91833 in no set order. -91803, -91808 to -91810
                // and -91827 to -91829 have no case.
                msg = "nlu返回结果为空";
                break;
            case -91815:
                msg = "资源分配错误";
                break;
            case -91813:
                msg = "资源状态错误";
                break;
            case -91806:
                msg = "nlu资源初始化错误";
                break;
            case -91812:
                msg = "引擎返回错误";
                break;
            case -91800:
                msg = "nlu返回格式错误";
                break;
            case -91817:
                msg = "不支持的命令";
                break;
            case -91816:
                msg = "不支持的服务";
                break;
            case -91804:
                msg = "nlu处理过程中出现错误";
                break;
            case -91807:
                msg = "后处理错误";
                break;
            case -91805:
                msg = "trafficParameter错误";
                break;
            case -91802:
                msg = "nlu参数解析错误";
                break;
            case -91811:
                msg = "服务资源不足";
                break;
            case -91814:
                msg = "请求超时";
                break;
            case -91818:
                msg = "服务参数错误";
                break;
            case -91819:
                msg = "未知错误";
                break;
            case -91820:
                msg = "不支持远讲错误";
                break;
            case -91821:
                msg = "不支持的编码率";
                break;
            case -91822:
                msg = "不支持的压缩格式";
                break;
            case -91823:
                msg = "请求的语音文件超过最大语音文件长度";
                break;
            case -91824:
                msg = "appKey和userId为空";
                break;
            case -91825:
                msg = "解码错误";
                break;
            case -91826:
                msg = "不支持的领域错误";
                break;
            case -91830:
                msg = "文本长度超过最大文本长度";
                break;
            case -91831:
                msg = "解码器与语音编码不匹配";
                break;
            case -91832:
                msg = "用户传入不支持的文本格式";
                break;
            case -91833:
                msg = "用户传入的文本为空";
                break;


            // -91700 to -91736 follow, also unordered. -91705, -91706, -91708 to -91720, -91728
            // and -91729 return the default.
            case -91721:
                msg = "没有基础服务可以连接";
                break;
            case -91722:
                msg = "未携带关键信息";
                break;
            case -91723:
                msg = "服务连接错误";
                break;
            case -91724:
                msg = "本次请求信息丢失";
                break;
            case -91725:
                msg = "无效的AppKey";
                break;
            case -91726:
                msg = "不支持的请求命令";
                break;
            case -91727:
                msg = "验证错误";
                break;
            case -91730:
                msg = "未带sessionID错误";
                break;
            case -91731:
                msg = "Token验证错误";
                break;
            case -91732:
                msg = "找不到核心服务";
                break;
            case -91733:
                msg = "请求无sessionID";
                break;
            case -91734:
                msg = "没有该服务";
                break;
            case -91735:
                msg = "请求太过频繁";
                break;
            case -91736:
                msg = "参数错误";
                break;
            case -91701:
                msg = "未授权";
                break;
            case -91702:
                msg = "需要付款";
                break;
            case -91703:
                msg = "禁止";
                break;
            case -91704:
                msg = "服务器找不到给定的资源";
                break;
            case -91700:
                msg = "错误请求";
                break;
            case -91707:
                msg = "代理认证请求";
                break;
            // Next come -91151 to -91158, then -91141 and -91138 down to -91131. -91139 and -91140
            // are absent.
            case -91151:
                msg = "参数设置 ID 错误";
                break;
            case -91152:
                msg = "参数设置错误";
                break;
            case -91153:
                msg = "设置加密版本号错误";
                break;
            case -91154:
                msg = "服务器签名验证错误";
                break;
            case -91155:
                msg = "请求时间过长";
                break;
            case -91156:
                msg = "传输pcm过程中失败";
                break;
            case -91157:
                msg = "输入数据非法";
                break;
            case -91158:
                msg = "没有设置secret";
                break;
            case -91141:
                msg = "Token产生错误";
                break;
            case -91137:
                msg = "IP 地址设置错误";
                break;
            case -91138:
                msg = "句柄错误";
                break;
            case -91136:
                msg = "解码格式不支持";
                break;
            case -91135:
                msg = "语音格式不支持";
                break;
            case -91134:
                msg = "获取信息错误";
                break;
            case -91133:
                msg = "服务设置错误";
                break;
            case -91132:
                msg = "文本文件过长";
                break;
            case -91131:
                msg = "文本文件为空";
                break;
            // -30004 sits apart from -30002 and -30003 above and reuses the text of -62002.
            case -30004:
                msg = "服务器通讯错误";
                break;


            // Any int without a case, positive or negative, lands here, so the method never
            // returns null and never throws.
            default:
                msg = "其他异常";
                break;
        }
        return  msg;
    }

}
