/*
 * Lists the chat message types and maps each to and from the string used in messages. fromString
 * and toString are inverses. Every constant uses its own name except audio, which uses
 * "com.vc.audio". An unknown string falls back to text.
 */
package com.fenrofen.sdk.bean;

public enum CustomerMsgType {
    text, image, audio, video, file, promote, promote_image, list, list_video, list_web, list_text, cmd;


    /**
     * A switch on a String throws NullPointerException when name is null. An unmatched string
     * keeps the default: fromString("audio") returns text, because only "com.vc.audio" maps to
     * audio.
     */
    public static CustomerMsgType fromString(String name) {
        CustomerMsgType msgType = CustomerMsgType.text;
        switch (name) {
            case "text":
                msgType = CustomerMsgType.text;
                break;
            case "image":
                msgType = CustomerMsgType.image;
                break;
            // This key must stay equal to the string returned for audio in toString, or values
            // written out would not read back.
            case "com.vc.audio":
                msgType = CustomerMsgType.audio;
                break;
            case "video":
                msgType = CustomerMsgType.video;
                break;
            case "file":
                msgType = CustomerMsgType.file;
                break;
            case "promote":
                msgType = CustomerMsgType.promote;
                break;
            case "promote_image":
                msgType = CustomerMsgType.promote_image;
                break;
            case "list":
                msgType = CustomerMsgType.list;
                break;
            case "list_video":
                msgType = CustomerMsgType.list_video;
                break;
            case "list_web":
                msgType = CustomerMsgType.list_web;
                break;
            case "list_text":
                msgType = CustomerMsgType.list_text;
                break;
            case "cmd":
                msgType = CustomerMsgType.cmd;
                break;
            default:
                break;
        }
        return msgType;
    }

    /**
     * Overriding toString makes string concatenation and String.valueOf produce the message
     * strings, while name() still returns the constant name; valueOf("com.vc.audio") therefore
     * throws, so incoming strings go through fromString.
     */
    @Override
    public String toString() {
        String name = "text";
        switch (this) {
            case text:
                name = "text";
                break;
            case image:
                name = "image";
                break;
            case audio:
                name = "com.vc.audio";
                break;
            case video:
                name = "video";
                break;
            case file:
                name = "file";
                break;
            case promote:
                name = "promote";
                break;
            case promote_image:
                name = "promote_image";
                break;
            case list:
                name = "list";
                break;
            case list_video:
                name = "list_video";
                break;
            case list_web:
                name = "list_web";
                break;
            case list_text:
                name = "list_text";
                break;
            case cmd:
                name = "cmd";
                break;
            // This is unreachable while each constant has a case; a new constant added without a
            // case would print as "text".
            default:
                break;
        }
        return name;
    }
}
