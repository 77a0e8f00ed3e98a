/*
 * Provides the Simplified Chinese message, cause and action texts for the same Wlmf keys as a
 * ListResourceBundle. ResourceBundle.getBundle selects it for the zh_CN locale by its class-name
 * suffix. Data flows one way: the static table is built once when the class initializes,
 * getContents hands it to the ListResourceBundle machinery, and callers then look up a key to get
 * its three-element String array. The table is the only state, and no call order is needed beyond
 * loading the bundle.
 */
package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit public no-argument constructor, because getBundle
 * instantiates bundle classes by reflection. All non-ASCII text below is written as Unicode
 * escapes. The compiler translates these before parsing, so the strings do not depend on the
 * encoding the source file is read with, whereas raw characters typed in would.
 */
public class WlmfMsg_zh_CN extends ListResourceBundle implements WlmfMsgID
{
  
  /**
   * Rows keep the shape {key, String[]{message, cause, action}} and the same key set as the other
   * locale tables, 25 Wlmf keys from 3002 to 3026 plus "99999". Each message must keep the same
   * numbered placeholders as its counterpart in the other tables. For example, Wlmf-3025 takes
   * four arguments, two argument names with their values, in the order {0}..{3}, even where the
   * translation reorders the wording around them. Cause lines stay in English, and action lines
   * begin with a localized label and a colon. If these texts are formatted with
   * java.text.MessageFormat, an apostrophe would start quoted text and hide the placeholders after
   * it; none appears here.
   */
  private static final Object[][] contents = {
    {"Wlmf-3002", new String[]{"\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS) \u7528\u6237 {0} \u65E0\u6743\u6267\u884C\u6B64\u64CD\u4F5C {1}\u3002",
      "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation.",
      "*\u64CD\u4F5C: \u68C0\u67E5 JAVA \u5B89\u5168\u7B56\u7565\u8BBE\u7F6E\u5E76\u5411\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS) \u7528\u6237\u6388\u4E88\u9002\u5F53\u7684\u5B89\u5168\u6743\u9650 (\u5982\u679C\u8BE5\u7528\u6237\u5E94\u5177\u6709\u6B64\u6743\u9650)\u3002\u5426\u5219, \u8FD9\u662F\u6B63\u5E38\u884C\u4E3A\u3002"}},
    
    {"Wlmf-3003", new String[]{"\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS) \u670D\u52A1\u7528\u6237\u65E0\u6743\u83B7\u53D6\u4E0E\u5F53\u524D\u8BBF\u95EE\u63A7\u5236\u4E0A\u4E0B\u6587 {0} \u5173\u8054\u7684 JAVA \u5B89\u5168\u4E3B\u9898\u3002",
      "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context.",
      "*\u64CD\u4F5C: \u68C0\u67E5\u5B89\u5168\u7B56\u7565\u8BBE\u7F6E\u5E76\u5411\u6B64\u7528\u6237\u6388\u4E88\u9002\u5F53\u7684\u6743\u9650 (\u5982\u679C\u8BE5\u7528\u6237\u5E94\u5177\u6709\u6B64\u6743\u9650)\u3002"}},
    
    {"Wlmf-3004", new String[]{"\u7248\u672C\u68C0\u67E5\u5931\u8D25\u6216\u672A\u6267\u884C\u3002\u65E0\u6CD5\u6267\u884C\u64CD\u4F5C\u3002",
      "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed.",
      "*\u64CD\u4F5C: \u8FD9\u662F\u5185\u90E8\u9519\u8BEF\u3002\u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u4EE5\u83B7\u53D6\u5E2E\u52A9\u3002"}},
    
    {"Wlmf-3005", new String[]{"\u5E94\u7528\u7A0B\u5E8F .ear \u6587\u4EF6\u5DF2\u635F\u574F\u3002",
      "*Cause: Quality of Service Management (QoS) .ear file was corrupt.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u4EE5\u83B7\u53D6\u5E2E\u52A9\u3002"}},
    
    {"Wlmf-3006", new String[]{"\u7248\u672C\u4E0D\u53D7\u652F\u6301\u3002\u5BA2\u6237\u673A\u652F\u6301\u7248\u672C {0} \u5230 {1}\u3002",
      "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u4EE5\u83B7\u53D6\u5E2E\u52A9\u3002"}},
    
    {"Wlmf-3007", new String[]{"\u6240\u9700\u7684\u7B56\u7565\u96C6\u4E0D\u5B58\u5728\u3002",
      "*Cause: There was no policy set in persistent storage.",
      "*\u64CD\u4F5C: \u521B\u5EFA\u65B0\u7684\u7B56\u7565\u96C6\u3002"}},
    
    {"Wlmf-3008", new String[]{"\u53C2\u6570\u65E0\u6548\u3002\u4E3A\u53C2\u6570 {0} \u63D0\u4F9B\u4E86\u503C {1}\u3002",
      "*Cause: The specified value of the argument was invalid.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u3002"}},
    
    {"Wlmf-3009", new String[]{"\u7B56\u7565\u96C6\u5DF2\u635F\u574F\u3002",
      "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt.",
      "*\u64CD\u4F5C: \u521B\u5EFA\u65B0\u7684\u7B56\u7565\u96C6\u5E76\u542F\u7528\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS)\u3002"}},
    
    {"Wlmf-3010", new String[]{"QoS \u6C38\u4E45\u6027\u5B58\u50A8\u4E2D\u6CA1\u6709\u7B56\u7565\u96C6\u3002",
      "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage.",
      "*\u64CD\u4F5C: \u521B\u5EFA\u65B0\u7684\u7B56\u7565\u96C6\u5E76\u542F\u7528\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS)\u3002"}},
    
    {"Wlmf-3011", new String[]{"QoS \u672A\u542F\u7528\u3002",
      "*Cause: Quality of Service Management (QoS) was not enabled for this operation.",
      "*\u64CD\u4F5C: \u542F\u7528\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS) \u5E76\u91CD\u8BD5\u8BE5\u64CD\u4F5C\u3002"}},
    
    {"Wlmf-3012", new String[]{"\u7EC4\u4EF6 {0} \u5DF2\u5C1D\u8BD5\u4ECE\u72B6\u6001 {1} \u8F6C\u6362\u4E3A {2}, \u4F46\u5F53\u524D\u72B6\u6001\u4E3A {3}\u3002\u8FD9\u662F\u975E\u6CD5\u7684\u3002",
      "*Cause: This is an internal error.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u5E76\u63D0\u4F9B\u8DDF\u8E2A\u4FE1\u606F\u3002\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS) \u5C06\u81EA\u52A8\u91CD\u65B0\u542F\u52A8\u3002"}},
    
    {"Wlmf-3013", new String[]{"QoS \u5B9E\u65BD\u64CD\u4F5C ID {0} \u5DF2\u5931\u6548\u3002",
      "*Cause: The Quality of Service Management (QoS) implement action ID has expired.",
      "*\u64CD\u4F5C: \u5B9E\u65BD\u5F53\u524D\u7684\u5EFA\u8BAE\u6848\u3002"}},
    
    {"Wlmf-3014", new String[]{"\u65E0\u6CD5\u6267\u884C\u8BE5\u201C\u5047\u8BBE\u5206\u6790\u201D\u3002",
      "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired.",
      "*\u64CD\u4F5C: \u6267\u884C\u5176\u4ED6\u201C\u5047\u8BBE\u5206\u6790\u201D\u3002"}},
    
    {"Wlmf-3015", new String[]{"\u64CD\u4F5C {0} \u6B63\u5728\u6267\u884C, \u5B83\u5C06\u5728 {1} \u5B8C\u6210\u3002\u5F53\u524D\u65F6\u95F4\u4E3A {2}\u3002",
      "*Cause: Unable to execute the action because a previous action has not completed.",
      "*\u64CD\u4F5C: \u7B49\u5F85\u5F53\u524D\u64CD\u4F5C\u5B8C\u6210\u3002"}},
    
    {"Wlmf-3016", new String[]{"\u51FA\u73B0\u5185\u90E8\u9519\u8BEF\u3002",
      "*Cause: This is an internal error.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u5E76\u63D0\u4F9B\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS) \u65E5\u5FD7\u4FE1\u606F\u3002\u96C6\u7FA4\u4EF6\u5DF2\u81EA\u52A8\u91CD\u65B0\u542F\u52A8\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS)\u3002"}},
    
    {"Wlmf-3017", new String[]{"\u64CD\u4F5C\u7CFB\u7EDF\u62A5\u544A\u4E86\u6545\u969C\u3002",
      "*Cause: There was a problem in the operating system.",
      "*\u64CD\u4F5C: \u68C0\u67E5\u5F02\u5E38\u9519\u8BEF\u548C\u9644\u5E26\u7684\u9519\u8BEF\u6D88\u606F\u4EE5\u4E86\u89E3\u8BE6\u7EC6\u4FE1\u606F, \u5E76\u66F4\u6B63\u8BE5\u95EE\u9898\u3002\u7136\u540E, \u542F\u7528\u670D\u52A1\u8D28\u91CF\u7BA1\u7406 (QoS)\u3002"}},

    
    {"Wlmf-3018", new String[]{"QoS \u670D\u52A1\u672A\u5904\u4E8E\u9884\u671F\u72B6\u6001\u3002",
      "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation.",
      "*\u64CD\u4F5C: \u7A0D\u540E\u91CD\u8BD5\u8BE5\u64CD\u4F5C\u3002"}},
    
    
    
    {"Wlmf-3019", new String[]{"\u65E0\u6CD5\u52A0\u8F7D\u6240\u9700\u7684\u5E93\u3002",
      "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u3002"}},
    {"Wlmf-3020", new String[]{"\u8BF7\u6C42\u7684\u64CD\u4F5C\u672A\u5B9E\u65BD\u3002",
      "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections.",
      "*\u64CD\u4F5C: \u5B9E\u65BD\u5F53\u524D\u7684\u5EFA\u8BAE\u6848"}},
  
    {"Wlmf-3021", new String[]{"\u6301\u4E45\u5173\u952E\u5B57 {0} \u5177\u6709\u65E0\u6548\u503C\u3002",
      "*Cause: The service found a corrupt key value.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u3002"}},
    {"Wlmf-3022", new String[]{"\u7B56\u7565\u96C6\u6216\u7B56\u7565\u635F\u574F\u3002",
      "*Cause: The service has detected a corruption in the policy set or policy keys.",
      "*\u64CD\u4F5C: \u63A8\u5165\u65B0\u7684\u7B56\u7565\u96C6\u5E76\u91CD\u65B0\u542F\u7528\u670D\u52A1\u3002"}},
      
    {"Wlmf-3023", new String[]{"\u672A\u627E\u5230\u6C38\u4E45\u6027\u5B58\u50A8\u3002",
      "*Cause: The persistent storage could not be found.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u3002"}},

    {"Wlmf-3024", new String[]{"\u4EC5\u652F\u6301 LOCAL \u53C2\u6570\u503C\u542F\u7528 DBWLM",
      "*Cause: The GLOBAL parameter value was set to enable DBWLM.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u3002"}},

    {"Wlmf-3025", new String[]{"\u53C2\u6570\u65E0\u6548\u3002\u5DF2\u63D0\u4F9B\u53C2\u6570 {0}, \u503C {1}, \u5FC5\u987B\u5C0F\u4E8E\u53C2\u6570 {2}, \u503C {3}\u3002",
      "*Cause: The specified value of the argument was invalid.",
      "*\u64CD\u4F5C: \u8BF7\u4E0E Oracle \u6280\u672F\u652F\u6301\u670D\u52A1\u8054\u7CFB\u3002"}},

    {"Wlmf-3026", new String[]{"\u8FD9\u662F\u9ED8\u8BA4\u7B56\u7565\u3002",
      "*Cause: None.",
      "*\u64CD\u4F5C: \u65E0\u3002"}},
  
    {"99999", new String[]{"\u4F2A\u6D88\u606F",
      "Cause",
      "\u64CD\u4F5C"}} 
  };
  
  /**
   * ListResourceBundle calls this lazily, the first time the bundle needs its lookup, and reads
   * the table only through it. Adding a key therefore means adding a row to contents. That key
   * should also go into each sibling locale bundle; otherwise a lookup falls back to a parent
   * bundle, or throws MissingResourceException if no bundle in the chain has the key.
   */
  public Object[][] getContents()
  {
    // Hands out the shared static array, not a copy, so every caller and every call sees one
    // instance and its mutable elements.
    return contents;
  }
}
