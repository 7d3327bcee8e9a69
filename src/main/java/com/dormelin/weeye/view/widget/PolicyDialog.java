/*
 * Builds a modal dialog that shows a long fixed agreement and privacy text in Chinese, with an
 * agree button and a reject button. A caller creates a Builder with a Context, registers the two
 * click callbacks through its chained setters, then calls create(), which inflates the
 * dialog_policy layout, fills its content view with the text and wires both buttons to the stored
 * callbacks. The Builder keeps the callbacks in its own fields, and the button handlers read those
 * fields each time a button is tapped. Neither button closes the dialog by itself, so any
 * dismissal has to happen inside the supplied callbacks.
 */
package com.dormelin.weeye.view.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;

/**
 * Adds no behaviour to Dialog beyond the theme constructor; all setup happens in the nested
 * Builder.
 */
public class PolicyDialog extends Dialog {
    /**
     * The theme resource id is passed straight to Dialog, which applies it to the window; create()
     * always passes R.style.PPSDialog.
     */
    public PolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The layout is inflated with a null parent in create(), which is what this lint suppression
     * silences; any layout parameters declared on the root element of dialog_policy are therefore
     * not applied by the inflater.
     */
    @SuppressLint("InflateParams")
    public static class Builder {
        /**
         * Used both to obtain the inflater service and as the dialog's context, so it should be
         * one that can host a dialog window, such as an Activity.
         */
        private Context context;
        /**
         * OnClickListener here resolves to DialogInterface.OnClickListener, inherited through
         * Dialog; it stays null until the setter is called.
         */
        private OnClickListener onAgreeClickListener;
        private OnClickListener onRejectClickListener;

        /**
         * Only stores the context; nothing is inflated or created until create() runs.
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the callback as last set, or null if none was set.
         */
        public OnClickListener getOnAgreeClickListener() {
            return onAgreeClickListener;
        }

        /**
         * Returns this builder so calls can be chained before create(); a later call replaces the
         * earlier callback.
         */
        public Builder setOnAgreeClickListener(OnClickListener onAgreeClickListener) {
            this.onAgreeClickListener = onAgreeClickListener;
            return this;
        }

        /**
         * Returns the callback as last set, or null if none was set.
         */
        public OnClickListener getOnRejectClickListener() {
            return onRejectClickListener;
        }

        /**
         * Returns this builder for chaining; setting it again replaces the stored callback.
         */
        public Builder setOnRejectClickListener(OnClickListener onRejectClickListener) {
            this.onRejectClickListener = onRejectClickListener;
            return this;
        }

        /**
         * Each call builds a new, separate dialog instance from the same builder state; the dialog
         * is returned without being shown, so the caller must call show() on it.
         */
        public PolicyDialog create() {
            // The inflater is taken from the stored context, so views are inflated with that
            // context's theme and resources.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog's window uses the PPSDialog style instead of the default dialog theme.
            PolicyDialog dialog = new PolicyDialog(context, R.style.PPSDialog);
            // Tapping outside the window does not dismiss the dialog, which keeps the user from
            // skipping the choice by tapping the dimmed area; the back key is left at Dialog's
            // default cancelable behaviour.
            dialog.setCanceledOnTouchOutside(false);

            // With a null root the inflated hierarchy is attached to nothing until setContentView
            // below.
            View layout = inflater.inflate(R.layout.dialog_policy, null);
            // The layout must contain TextViews with the ids agree, content and reject; if an id
            // is missing, findViewById returns null and the following setOnClickListener or
            // setText call throws.
            TextView agree = layout.findViewById(R.id.agree);
            TextView content = layout.findViewById(R.id.content);

            TextView reject = layout.findViewById(R.id.reject);
            // The lambda reads the builder's field at tap time rather than copying it now, so a
            // listener set after create() still takes effect; if no listener was ever set, the tap
            // throws a NullPointerException. The which argument is 0 for both buttons, so callers
            // tell the two actions apart by which listener fires, not by that value.
            agree.setOnClickListener(v -> onAgreeClickListener.onClick(dialog, 0));
            // The whole text is one string literal concatenated at compile time and set as plain
            // text, so it is not localized through resources and shows the same in every locale;
            // any change to its wording means editing this literal.
            content.setText("CloudEdge智能平台服务协议\n\n" +
                    "欢迎使用CloudEdge智能平台！\n" +

                    "在接受本协议之前请您务必仔细阅读本协议的全部内容，充分理解条款内容，特别是限制或免责条款，限制或免除责任条款将以加粗或其他醒目形式提示您注意。如果您对本协议的条款有疑问的，请联系CloudEdge相关业务部门讲行询问。除非您已阅读并接受本协议及相关协议、规则等所有条款，否则，您无权使用本服务。一旦您选择“同意协议并提交”（具体措辞详见注册页面）并完成注册流程，或您以任何方式使用本服务，即视为您已阅读并同意上述协议、规则等的约束。\n" +
                    "如您有违反本协议的任何行为时，CloudEdge有权根据您违反的情况随时单方采取限制、中止或终止向您提供服务等措施，并有权追究您相关责任。\n" +
                    "本服务协议（以下称“本协议”）由您与CloudEdge（以下称“VelriZo”）共同签署。包括但不限于：《CloudEdge智能平台隐私政策》等内容。如有变更，CloudEdge将以网站公示的方式讲行公告，不另行通知。变更后的协议和规则一经公布即自动生效成为本协议的一部分，无需另行通知您同意。如您不同意相关变更，请立即停用CloudEdge的服务；如您继续使用，则视为对修改后的规则不持异议并同意遵守。\n" +
                    "一、名词定义\n" +
                    "1.1.许可软件：是指由CloudEdge开发的，供您从平台下载，并在限定的系统移动终端中安装、使用的软件系统。\n" +
                    "1.2.服务：甶CloudEdge为您提供的服务。您可以通过许可软件在移动终端使用服务。\n" +
                    "二、服务\n" +
                    "2.1.CloudEdge为您提供智能生活设备管理服务，您可以通过CloudEdge控制连接到CloudEdge云平台的智能终端，并实现智能设备之间的联动。服务内容包含智能设备管理、场景联动、分析报告等，这些功能服务可能根据用户需求的变化或服务提供方的单方判断而优化或修改，也可能会因定期、不定期的维护而暂时停止提供服务。\n" +
                    "三、服务范围\n" +
                    "3.1.CloudEdge就本软件给予您一项使用本产品的权利。\n" +
                    "3.2.您不得对本产品进行任何形式的许可、出售、租赁、转让、发行或其他商业用途。\n" +
                    "3.2.甶于软件适配平台及终端限制，您仅可在获授权的系统平台及终端使用许可软件，如您将许可软件安装在其他终端设备上可能会对您硬件或软件功能造成损害。\n" +
                    "3.3.您应理解许可软件仅可用于非商业目的，不可为商业运营目的安装、使用、运行许可软件。如果需要进行须提前获得CloudEdge的书面授权和许可。\n" +
                    "3.4.CloudEdge会对许可软件及其相关功能不时进行变更、升级或转移，可能会在许可软件系统中加入新的功能或服务。上述新功能、服务如无独立协议的，您仍可取得相应功能与服务的授权，适用本协议。\n" +
                    "3.5.您应对输入数据的准确性、可靠性、完整性和合法性以及您获得数据的方式的合法性负责，并应定期备份数据、资料等。您对该等资料的损坏、丢失承担全部风险。\n" +
                    "3.6.您应妥善保管您的账号、密码，如您发现您的账户存在安全隐患（包括但不限于用户密码泄露），应及时通知CloudEdge，CloudEdge将会协助您采取相关措施。否则，您账号下的一切行为均有您负责，并由您承担一切责任。\n" +
                    "四、第三方\n" +
                    "4.1.您已知晓CloudEdge的部分服务可能使用是基于第三方提供的软件或服务而获得，该服务是为了向您提供便利而设置，是取得该第三方的合法授权的。\n" +
                    "4.2.本产品包含了第三方的部分信息和服务。CloudEdge不控制且不对第三方的信息和服务负责。\n" +
                    "4.3.您理解CloudEdge无法保证许可软件将会永久地使用或包含该等服务，也无法保证将来会否继续使用相同第三方提供的其他软件，同时也可能使用其他第三方的类似服务，上述相应软件或服务一旦启用，同样适用本条约定。\n" +
                    "五、使用服务规范\n" +
                    "5.1.您应该规范使用许可软件，以下方式是违反使用规范的：\n" +
                    "1）发布或分享电脑病毒、蠕虫、恶意代码、故意破坏或改变计算机系统或数据的软件；\n" +
                    "2）未授权的情況下，收集其他用户的信息或数据，例如电子邮箱地址等；\n" +
                    "3）用自动化的方式恶意使用本产品，绐服务器造成过度的负担或以其他方式干扰或损害网站服务器和网络链接；\n" +
                    "4）在未授杈的情况下，尝试访问本产品的服务器数据或通信数据；\n" +
                    "5）干扰、破坏本产品其他用户的使用。\n" +
                    "5.2.您理解并同意：\n" +
                    "1) CloudEdge会对您是否涉嫌违反上述使用规范做出认定，并根据认定结果中止、终止对您的使用许可或采取其他依约可采取的限制措施。\n" +
                    "2) 对于您使用许可软件时发布的涉嫌违法或涉嫌侵犯他人合法权利或违反本协议的信息，CloudEdge会直接予以删除。\n" +
                    "3) 对于您违反上述使用规范的行为对任意第三方造成损害的，您需要以自己的名义独立承担法律责任，并应确保CloudEdge免于因此产生损失或增加费用，否则CloudEdge有权向您追偿。\n" +
                    "4) 如您违反有关法律或者本协议之规定，使CloudEdge遭受任何损失，您应当赔偿CloudEdge因此造成的损失及（或）发生的费用。\n" +
                    "六、信息内容规范\n" +
                    "6.1.您承诺不会利用本服务进行任何违法或不当的活动，包括但不限于下列行为：\n" +
                    "6.1.1.上载、传送或分享含有下列内容之一的信息：\n" +
                    "1) 反对宪法所确定的基本原则的；\n" +
                    "2) 危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\n" +
                    "3) 损害国家荣誉和利益的；\n" +
                    "4) 煽动民族仇恨、民族歧视、破坏民族团结的；\n" +
                    "5) 破坏国家宗教政策，宣扬邪教和封建迷信的；\n" +
                    "6) 散布谣言，扰乱社会秩序，破坏社会稳定的；\n" +
                    "7) 散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；\n" +
                    "8) 侮辱或者诽谤他人，侵害他人合法权利的；\n" +
                    "9) 含有虚假、诈骗、有害、胁迫、侵害他人隐私、骚扰、侵害、中伤、粗俗、猥亵、或其它道德上令人反感的内容；\n" +
                    "10) 含有中国法律、法规、规章、条例以及任何具有法律效力之规范所限制或禁止的其它内容的。\n" +
                    "七、隐私政策与数据\n" +
                    "7.1.保护您的个人信息对CloudEdge很重要。CloudEdge制定了《CloudEdge智能平台隐私政策》对知识产权归属及保护、您的信息收集、使用、共享、存储、保护等方面关系内容进行了重要披露。建议您完整地阅读《CloudEdge智能平台隐私政策》。\n" +
                    "八、免责条款\n" +
                    "8.1.除法律法规有明确规定外，CloudEdge将尽最大努力确保许可软件及其所涉及的技术及信息安全、有效、准确、可靠，但受限于现有技术，CloudEdge不能对此进行担保。\n" +
                    "8.2.您理解，对于不可抗力及第三方原因导致的您的直接或间接损失，CloudEdge无法承担责任。\n" +
                    "8.3.甶于您因下述任一情况所引起或与此有关的人身伤害或附带的、间接的损害赔偿需由您自行承担：\n" +
                    "1) 第三方未经批准的使用许可软件或更改您的数据；\n" +
                    "2) 使用许可软件进行的行为产生的费用及损失；\n" +
                    "3) 您对许可软件的误解；\n" +
                    "4) 非因CloudEdge的原因而引起的与许可软件有关的其它损失。\n" +
                    "8.4.非经CloudEdge或CloudEdge授权开发并正式发布的其它任何甶许可软件衍生的软件均属非法，下载、安装、使用此类软件，可能导致不可预知的风险，甶此产生的法律责任与纠纷与CloudEdge无关，CloudEdge有权中止、终止使用许可和/或其他一切服务。\n" +
                    "8.5.您已知悉使用CloudEdge平台涉及到互联网服务，可能会受到各个环节不稳定因素的影响，尽管CloudEdge已采取安全防卫措施，本服务仍可能因互联网和电子通信固有的缺陷以及本协议任何一方无法合理控制的时间（包括不限于火灾、洪水、恐怖袭击、瘟疫、自然灾害、暴乱、终端病毒、黑客攻击、网络故障、终端故障）而发生中止、中断、延误、使用限制或使用不能。您在此特意承担以上风险，同意因上述风险事件的实际发生影响到服务的正常运行时CloudEdge无须向您承担任何责任。\n" +
                    "九、协议终止和违约责任\n" +
                    "9.1.您应理解使用CloudEdge服务需按授权范围使用许可软件、尊重软件及软件包含内容的知识产权、按规范使用软件、按本协议约定履行义务。如您严重违反本协议，CloudEdge将终止使用许可。\n" +
                    "9.2.您对软件的使用有赖于CloudEdge关联公司为您提供的配套服务，您若违反与CloudEdge及关联公司的条款、协议、规则、通告等相关规定都可能导致您无法正常使用许可软件，CloudEdge有权终止使用许可。\n" +
                    "或协议约定的方式对您的使用许可及其他CloudEdge可控制的权益采取限制措施，包括中止或终止对您的使用许可。\n" +
                    "9.3.一旦您违反本协议或与CloudEdge签订的其他协议的约定，CloudEdge可通知CloudEdge关联公司，要求其对您的权益采取限制措施，包括要求关联公司中止、终止对您提供部分或全部服务，且在其经营或实际控制的网站依法公示您的违约情况。\n" +
                    "9.4.许可软件由您自下载平台下载取得，您需要遵守下载平台、系统平台、终端厂商对您使用许可软件方式与限制的约定，如果上述第三方确认您违反该约定需要CloudEdge处理的，CloudEdge可能会因第三方要求终止对您的使用许可。\n" +
                    "9.5.在本使用许可终止时，您应停止使用许可软件行为并销毁全部副本。\n" +
                    "9.6.如您违反本协议规定的条款，给CloudEdge或其他用户造成损失，您必须承担全部赔偿责任。\n" +
                    "十、管辖法律和可分割性\n" +
                    "10.1.本协议之效力、解释、变更、执行与争议解决均适用中华人民共和国法律，如无相关法律规定的，则应参照通用国际商业惯例和(或)行业惯例。\n" +
                    "10.2.因本协议产生或与本协议有关的争议，您可与CloudEdge以友好协商的方式予以解决或提交本协议签订地杭州市西湖区人民法院予以裁决。\n" +
                    "10.3.当本协议任何条款被有管辖权的人民法院裁定为无效，不影响其他条款或其任何部分的效力，您与CloudEdge仍应善意履行。\n" +
                    "10.4.本协议签订地为浙江省杭州市西湖区。\n" +
                    "十一、APP权限解释\n" +
                    "存储卡权限：缓存本地信息（用户加密后的账号密码/图片/视频）\n" +
                    "相机权限：用于打开摄像头扫描二维码分享设备\n" +
                    "获取当前位置权限：用于获取当前wifi,用于给设备配网\n" +
                    "录音权限：用于跟设备语音对讲\n" +
                    "CloudEdge智能平台隐私政策\n" +
                    "生效时间：2015年6月18日\n" +
                    "CloudEdge智能平台是由CloudEdge（以下简称“VelriZo”）向用户提供的物联网解决方案及（或）附随的服务。请您仔细阅读我们的隐私政策，如有任何问题，请告知我们。本政策作为我们对您个人信息保护的许诺我们会严格执行，希望您能感受到我们的安全保障，放心使用我们的服务。\n" +
                    "定义\n" +
                    "智能终端：指由硬件厂商生产、制造的具备互联网接入功能、数据传输能力和人际交互界面的终端产品，包括智能家电、智能穿戴和智能环境净化设备等。这里特别指的是您购买并使用的智能终端，以下简称“本产品”。\n" +
                    "CloudEdge智能APP： 指CloudEdge研发的连接CloudEdge智能平台，并向用户提供智能终端操作服务和数据展现服务的应用程序。\n" +
                    "用户个人信息：指的用户姓名、出生日期、身份证件号码、住址、电话号码、账号和密码等能够单独或者与其他信息结合识别用户的信息以及用户使用服务的时间、地点等信息，以下简称“个人信息”。\n" +
                    "使用：我们会从您用于访问服务的设备收集信息，同时收集与这些设备相关的信息。其中包括：IP地址、您使用的浏览器和设备类型、您在访问我们的网站之前浏览过的网页，以及与您的设备关联的标识符。您的设备能也会向服务传输位置信息，具体取决于设备设置。\n" +
                    "信息的收集\n" +
                    "个人信息的收集主要是基于以下几个目的：\n" +
                    "为您提供服务不得不收集，否则服务无法提供。\n" +
                    "改善我们的产品和服务，以期更好地满足您的需求，为您提供定制化服务，否则您的产品或者服务体验相对会弱化。\n" +
                    "注册和登录账号：您可以创建一个CloudEdge账号或使用您已有的CloudEdge账号登录CloudEdge智能APP使用本产品的基础服务和各类功能应用。\n" +
                    "信息收集的范围和方向\n" +
                    "我们会收集您的各种个人信息，可能包括您的姓名、电话号码（包括手机号码）、电子邮件地址、产品运行信息等使用情况、地理位置信息、CloudEdge注册信息等。\n" +
                    "当您使用本产品的基础服务和各类功能时，我们还可能收集非个人信息：产品制造商、产品型号和产品唯一标识符等信息；如果我们将非个人信息和个人信息合并在一起，在保持合并的期间内，此类信息将被视为个信息。\n" +
                    "CloudEdge收集的本产品和CloudEdge智能APP上的个人信息及非个人信息将被发送到CloudEdge智能平台的服务器上，并且按照中华人民共和国的法律进行管理。\n" +
                    "信息的使用\n" +
                    "您可以使用我们收集的信息控制您购买的智能终端。\n" +
                    "我们会将个人信息用于审计、数据分析、研究和关联公司之间分享等内部目的，这样您可以更好地享受到我们为您提供的全面服务，我们也可以改进我们的产品与服务。我们收集的个人信息让我们可以将CloudEdge的最新产发布、软件更新、条款变更及活动预告及时通知您。这些信息还有助于我们提高我们服务的人性化、为您提供个性化服务。如果您参与抽奖、竞赛或类似推广活动，我们会将您提供的信息用于管理此类活动。\n" +
                    "信息的披露\n" +
                    "向第三方披露\n" +
                    "视具体情况，我们会向与CloudEdge合作提供产品和服务或者帮助CloudEdge向客户进行营销的合作伙伴提供某些个人信息。我们只会为提供或改进我们的产品、服务和广告宣传之目的而与第三方共享个人信息；而不会为第三方的销目的与第三方共享个人信息，更不会销售个人信息。我们有义务要求上述合作伙伴严格遵守保密约定和本人信息保护政策的要求。\n" +
                    "我们可适时向CloudEdge的合作伙伴提供您使用智能终端的统计性信息，以上统计性信息不涉及您的姓名、账号、密码、电话号码、电子邮件等个人信息。\n" +
                    "若我们的合作伙伴依法向您明示所收集的信息以及信息的使用用途，并已取得您的同意的前提下，我们可以根据您的许可向该三方披露您的个人信息。为了您的个人信息安全，我们可能将您的个人信息进行脱敏或模糊处理后再向第三方披露。\n" +
                    "其他\n" +
                    "根据政府部门的合法要求，我们可能有必要披露您的个人信息。\n" +
                    "如果我们确定为了执行我们的条款和条件、保护我们的经营或用户或设计重大公共利益，披露是合理必须，则我们可披露与您有关的信息。\n" +
                    "如果发生重组、合并或出售，则我们可将我们收集的一切个人信息转让给相关第三方。\n" +
                    "您的选择权\n" +
                    "您确认，在您同意或以其他本公司允许的方式实际使用服务前，您已充分阅读、理解并接受本个人信息政策的全部内容，一旦您使用本服务，即表示您同意本个人信息政策之所有约定。若您不同意本个人信息政策的定的，您不得使用我们为您提供的本服务。\n" +
                    "个人信息的保护\n" +
                    "我们会采取各种预防措施来保护您的个人信息，以保障您的个人信息免遭丢失、盗用和误用，以及被擅自取阅、披露、更改或销毁。为确保您个人信息的安全，我们公司有严格的信息安全规定和流程，并有专门的信息全团队在公司内部严格执行上述措施。您的信息存储于中国的服务器上，为了安全以及备份的需要，我们可能将您的信息和资料储存到其他关联公司的服务器上。\n" +
                    "信息的保存期限\n" +
                    "我们将在实现本个人信息保护政策中所述目的所必需的期限内保留您的信息，除非法律要求或允许在更长的期限内保留该等信息。\n" +
                    "投诉及反馈\n" +
                    "如果您对我们的个人信息政策或数据处理有任何问题或顾虑，请联系我们如下邮箱：\n" +
                    "support@vendor.example\n" +
                    "\n" +
                    "政策更新\n" +
                    "我们可随时对本政策加以修订更新，并提前30天在网站上发布公告。如果修订更新正式生效之日，您仍继续使用CloudEdge智能平台的相关服务的，视为您同意我们的修订更新。\n" +
                    "法律适用及管辖\n" +
                    "本政策依照中华人民共和国法律制定，并受中华人民共和国法律管辖。\"");
            // Mirrors the agree wiring: the reject callback is read from the builder when tapped,
            // receives this dialog and 0, and must be set before the reject view is tapped or the
            // tap throws.
            reject.setOnClickListener(v -> onRejectClickListener.onClick(dialog, 0));
            // Installing the inflated layout here makes it the dialog's content; this must happen
            // before the dialog is shown for the content and buttons to appear.
            dialog.setContentView(layout);
            // The returned dialog keeps references to this builder through the two click lambdas,
            // so later changes to the builder's listeners are seen by dialogs already created from
            // it.
            return dialog;
        }
    }
}
