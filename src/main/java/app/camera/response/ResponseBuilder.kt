/*
 * Builds ordered maps that describe the outcome of camera calls, each with a "success" flag and
 * either a "result" payload or an "error" string. The parsing helpers read a JSON string through
 * SafeJsonObject or SafeJsonArray and copy what they can into plain Kotlin maps and lists. They
 * swallow any Exception, so they return a success wrapper even when parsing fails. deviceInfo and
 * cameraCapabilities flatten a CameraInfo into keyed maps, and deviceInfo nests the capability map
 * under "capabilities". No state is kept between calls, so the methods can be called in any order.
 */
package app.camera.response

import com.fenrofen.sdk.bean.CameraInfo

import app.json.SafeJsonArray
import app.json.SafeJsonObject

/**
 * The methods marked JvmStatic can be called from Java as ResponseBuilder.successResult(...).
 * jsonToMap, alertEvents and cameraCapabilities have no such marker, so Java callers must go
 * through ResponseBuilder.INSTANCE.
 */
object ResponseBuilder {

    /**
     * linkedMapOf keeps insertion order, so anything that walks the map sees "success" before
     * "result". result is stored as given, so a null argument still produces a "result" key with a
     * null value.
     */
    @JvmStatic
    fun successResult(result: Any?): LinkedHashMap<String, Any?> =
        linkedMapOf("success" to true, "result" to result)

    /**
     * The code and message are joined with no separator, so code 404 with message "Not found"
     * gives the error value "404Not found". This shape has no "result" key.
     */
    @JvmStatic
    fun errorResult(code: Int, message: String?): LinkedHashMap<String, Any?> =
        linkedMapOf("success" to false, "error" to "$code$message")

    /**
     * Copies the top-level keys of a JSON object into a map wrapped by successResult. Values are
     * stored exactly as opt returns them, with no conversion of nested objects or arrays.
     */
    fun jsonToMap(json: String?): LinkedHashMap<String, Any?> {
        // mutableMapOf returns a LinkedHashMap, so entries keep the order in which keys() yields
        // them.
        val map = mutableMapOf<String, Any?>()
        // If construction or key iteration throws, the exception is dropped and the keys copied so
        // far are still returned. Bad input therefore yields success true with a partial or empty
        // map.
        try {
            val obj = SafeJsonObject(json, 0)
            obj.keys().forEach { key -> map[key] = obj.opt(key) }
        } catch (_: Exception) {}
        return successResult(map)
    }

    /**
     * Turns a JSON array into a list of strings, reading each element with getString.
     */
    @JvmStatic
    fun stringList(json: String?): LinkedHashMap<String, Any?> {
        val list = mutableListOf<Any?>()
        // A single try wraps the whole loop, so the first element that throws ends it. For three
        // entries where the second fails, the list holds only the first. A failed parse leaves the
        // list empty, still under success true.
        try {
            val arr = SafeJsonArray(json, 0)
            for (i in 0 until arr.length()) {
                list.add(arr.getString(i))
            }
        } catch (_: Exception) {}
        return successResult(list)
    }

    /**
     * Maps each object in a JSON array to an event map, renaming msgID to msgId and imageAlertType
     * to eventType. Every event is tagged with the given sn.
     */
    fun alertEvents(sn: String?, json: String?): LinkedHashMap<String, Any?> {
        val events = mutableListOf<Any?>()
        // This outer try catches only failures of array construction or length, which give an
        // empty event list under success true. Failures inside an entry are handled per entry
        // below.
        try {
            val arr = SafeJsonArray(json, 0)
            for (i in 0 until arr.length()) {
                // If any entry or field lookup throws, that entry is skipped and processing
                // continues, so three entries with a bad second one yield two events.
                try {
                    val item = arr.getJSONObject(i)
                    // mapOf with several pairs keeps insertion order, so each event lists sn,
                    // msgId, eventType and eventTime in that order. sn is null in every event when
                    // the caller passes null.
                    events.add(
                        mapOf(
                            "sn" to sn,
                            "msgId" to item.get("msgID"),
                            "eventType" to item.get("imageAlertType"),
                            "eventTime" to item.get("eventTime"),
                        )
                    )
                } catch (_: Exception) {}
            }
        } catch (_: Exception) {}
        return successResult(events)
    }

    /**
     * Builds the device summary with capabilities nested inside. Unlike the other builders, it
     * returns the map directly rather than wrapping it with successResult.
     */
    @JvmStatic
    fun deviceInfo(ci: CameraInfo?): LinkedHashMap<String, Any?> {
        val map = linkedMapOf<String, Any?>()
        // Each read uses a safe call, so a null ci still leaves all six keys present with null
        // values until the fallback below replaces them.
        map["sn"] = ci?.getSnNum()
        map["deviceId"] = ci?.getDeviceID()
        map["deviceName"] = ci?.getDeviceName()
        map["region"] = ci?.getRegion()
        map["closePush"] = ci?.getClosePush()
        map["owner"] = ci?.isMaster()

        // Placeholder values when no camera info is available
        if (ci == null) {
            // Reassigning existing keys in a LinkedHashMap keeps their original positions, so the
            // fallback values appear in the same key order as real ones.
            map["sn"] = "666666666"
            map["deviceId"] = "123654789"
            map["deviceName"] = "我的饮水器"
            map["region"] = "hangzhou"
            map["closePush"] = 0
            map["owner"] = true
        }

        // Added last, and still called when ci is null; in that case every capability value and
        // the version come back null.
        map["capabilities"] = cameraCapabilities(ci)
        return map
    }

    /**
     * Collects one entry per capability getter into an inner map, then wraps it with the version,
     * so callers receive exactly two keys, "caps" and "ver".
     */
    fun cameraCapabilities(ci: CameraInfo?): LinkedHashMap<String, Any?> {
        // Again a LinkedHashMap, so the capability keys keep the order in which they are put
        // below.
        val map = mutableMapOf<String, Any?>()
        // Every getter goes through a safe call, so a null ci yields the full set of keys, each
        // mapped to null, rather than an empty map. A new capability needs both a key and its
        // getter call added to this list.
        map["vtk"] = ci?.getVtk()
        map["fcr"] = ci?.getFcr()
        map["dcb"] = ci?.getDcb()
        map["md"] = ci?.getMd()
        map["ptz"] = ci?.getPtz()
        map["ptza"] = ci?.getPtza()
        map["tmpr"] = ci?.getTmpr()
        map["hmd"] = ci?.getHmd()
        map["pir"] = ci?.getPir()
        map["cst"] = ci?.getCst()
        map["geo"] = ci?.getGeo()
        map["nst"] = ci?.getNst()
        map["evs"] = ci?.getEvs()
        map["vst"] = ci?.getVst()
        map["btl"] = ci?.getBtl()
        map["cse"] = ci?.getCse()
        map["dnm"] = ci?.getDnm()
        map["dnm2"] = ci?.getDnm2()
        map["led"] = ci?.getLed()
        map["blf"] = ci?.getBlf()
        map["svc"] = ci?.getSvc()
        map["ovf"] = ci?.getOvf()
        map["cs2"] = ci?.getCs2()
        map["bps"] = ci?.getBps()
        map["wfs"] = ci?.getWfs()
        map["flt"] = ci?.getFlt()
        map["lsa"] = ci?.getLsa()
        map["rng"] = ci?.getRng()
        map["pwm"] = ci?.getPwm()
        map["sd"] = ci?.getSd()
        map["ota"] = ci?.getOta()
        map["hms"] = ci?.getHms()
        map["shd"] = ci?.getShd()
        map["flp"] = ci?.getFlp()
        map["lcd"] = ci?.getLcd()
        map["dlk"] = ci?.getDlk()
        map["dor"] = ci?.getDor()
        map["lgt"] = ci?.getLgt()
        map["che"] = ci?.getChe()
        map["slp"] = ci?.getSlp()
        map["vec"] = ci?.getVec()
        map["bcd"] = ci?.getBcd()
        map["ptr"] = ci?.getPtr()
        map["pdt"] = ci?.getPdt()
        map["wdt"] = ci?.getWdt()
        map["cct"] = ci?.getCct()
        map["ecs"] = ci?.getEcs()
        map["rel"] = ci?.getRel()
        map["esd"] = ci?.getEsd()
        map["alp"] = ci?.getAlp()
        map["spp"] = ci?.getSpp()
        map["ltl"] = ci?.getLtl()
        map["p2p"] = ci?.getP2p()
        map["ovc"] = ci?.getOvc()
        map["ren"] = ci?.getRen()
        map["wkp"] = ci?.getWkp()
        map["roi"] = ci?.getRoi()
        map["afq"] = ci?.getAfq()
        map["crm"] = ci?.getCrm()
        map["fcd"] = ci?.getFcd()
        map["sla"] = ci?.getSla()
        map["slv"] = ci?.getSlv()
        map["mpc"] = ci?.getMpc()
        map["ttp"] = ci?.getTtp()
        map["plp"] = ci?.getPlp()
        map["plv"] = ci?.getPlv()
        map["rtm"] = ci?.getRtm()
        map["vid"] = ci?.getVid()
        map["fcb"] = ci?.getFcb()
        map["fld"] = ci?.getFld()
        map["dbc"] = ci?.getDbc()
        map["uif"] = ci?.getUif()
        map["mts"] = ci?.getMts()
        map["rbt"] = ci?.getRbt()
        map["pcr"] = ci?.getPcr()
        map["lwm"] = ci?.getLwm()
        map["alm"] = ci?.getAlm()
        map["lwm2"] = ci?.getLwm2()
        map["lwm3"] = ci?.getLwm3()
        map["gal"] = ci?.getGal()
        map["flk"] = ci?.getFlk()
        map["rgb"] = ci?.getRgb()
        map["rgbm"] = ci?.getRgbm()
        map["sti"] = ci?.getSti()
        map["lgh"] = ci?.getLgh()
        map["sir"] = ci?.getSir()
        map["sen"] = ci?.getSen()
        map["men"] = ci?.getMen()
        map["rae"] = ci?.getRae()
        map["rec"] = ci?.getRec()
        map["aup"] = ci?.getAup()
        map["mup"] = ci?.getMup()
        map["hkt"] = ci?.getHkt()
        map["voi"] = ci?.getVoi()
        map["lgl"] = ci?.getLgl()
        map["sot"] = ci?.getSot()
        map["lot"] = ci?.getLot()
        map["tmz"] = ci?.getTmz()
        map["ndr"] = ci?.getNdr()
        map["pds"] = ci?.getPds()
        map["wds"] = ci?.getWds()
        map["fls"] = ci?.getFls()
        map["cpn"] = ci?.getCpn()
        map["tv"] = ci?.getTv()
        map["rwm"] = ci?.getRwm()
        map["lgo"] = ci?.getLgo()
        map["ai"] = ci?.getAi()
        map["bat"] = ci?.getBat()
        map["pbat"] = ci?.getPbat()
        map["lem"] = ci?.getLem()
        map["evt2"] = ci?.getEvt2()
        map["evt3"] = ci?.getEvt3()
        map["gal"] = ci?.getGal()
        map["idt"] = ci?.getIdt()
        map["idt2"] = ci?.getIdt2()
        map["plg"] = ci?.getPlg()
        map["pva"] = ci?.getPva()
        map["ptz2"] = ci?.getPtz2()
        map["pet"] = ci?.getPet()
        map["pfv"] = ci?.getPfv()
        map["pfp"] = ci?.getPfp()
        map["pms"] = ci?.getPms()
        map["ptf"] = ci?.getPtf()
        map["vop"] = ci?.getVop()
        map["pwh"] = ci?.getPwh()
        map["pno"] = ci?.getPno()
        map["vwh"] = ci?.getVwh()
        map["vot"] = ci?.getVot()
        map["pit"] = ci?.getPit()
        map["mper"] = ci?.getMper()
        map["ir"] = ci?.getIr()
        map["tms"] = ci?.getTms()
        map["rst"] = ci?.getRst()
        map["mic"] = ci?.getMic()
        map["lange"] = ci?.getLange()
        map["sap"] = ci?.getSap()
        map["ndp"] = ci?.getNdp()
        map["ndc"] = ci?.getNdc()
        map["ptc"] = ci?.getPtc()
        map["rly"] = ci?.getRly()
        map["tha"] = ci?.getTha()
        map["ttc"] = ci?.getTtc()
        map["hts"] = ci?.getHts()
        map["dbd"] = ci?.getDbd()
        map["meow"] = ci?.getMeow()
        map["ptd"] = ci?.getPtd()
        map["slt"] = ci?.getSlt()
        map["sfi"] = ci?.getSfi()
        map["pvm"] = ci?.getPvm()
        map["sbf"] = ci?.getSbf()
        map["sdc"] = ci?.getSdc()
        map["ars"] = ci?.getArs()
        map["lmf"] = ci?.getLmf()
        map["erd"] = ci?.getErd()
        map["sld"] = ci?.getSld()
        map["nms"] = ci?.getNms()
        map["auf"] = ci?.getAuf()
        map["mul"] = ci?.getMul()
        map["mpm"] = ci?.getMpm()
        map["wml"] = ci?.getWml()
        map["cqr"] = ci?.getCqr()
        map["mrda"] = ci?.getMrda()
        map["hhs"] = ci?.getHhs()
        map["cfs"] = ci?.getCfs()
        map["lds"] = ci?.getLds()
        map["sd2"] = ci?.getSd2()
        map["pbr"] = ci?.getPbr()
        map["alb"] = ci?.getAlb()
        map["ssc"] = ci?.getSsc()
        map["aps"] = ci?.getAps()
        map["las"] = ci?.getLas()
        map["uvd"] = ci?.getUvd()
        map["stc"] = ci?.getStc()
        map["dis"] = ci?.getDis()
        map["plm"] = ci?.getPlm()
        map["fey"] = ci?.getFey()
        map["csf"] = ci?.getCsf()
        map["elt"] = ci?.getElt()
        map["bsi"] = ci?.getBsi()
        map["lbr"] = ci?.getLbr()
        map["awd"] = ci?.getAwd()
        map["flit"] = ci?.getFlit()
        map["albt"] = ci?.getAlbt()
        map["hnt"] = ci?.getHnt()
        map["arm"] = ci?.getArm()
        map["osd"] = ci?.getOsd()
        map["brs"] = ci?.getBrs()
        map["obe"] = ci?.getObe()
        map["shs"] = ci?.getShs()
        map["nvh"] = ci?.getNvh()
        map["sdv"] = ci?.getSdv()
        map["pbv"] = ci?.getPbv()
        map["pbs2"] = ci?.getPbs2()
        map["ppc"] = ci?.getPpc()
        map["rbl"] = ci?.getRbl()
        map["dfs"] = ci?.getDfs()
        map["rns"] = ci?.getRns()
        map["bde"] = ci?.getBde()
        map["rdd"] = ci?.getRdd()
        map["sip"] = ci?.getSip()
        map["bvr"] = ci?.getBvr()
        map["ltp"] = ci?.getLtp()
        map["food"] = ci?.getFood()
        map["eat"] = ci?.getEat()
        map["outf"] = ci?.getOutf()
        map["dri"] = ci?.getDri()
        map["fprm"] = ci?.getFprm()
        map["sls"] = ci?.getSls()
        map["fow"] = ci?.getFow()
        map["sig"] = ci?.getSig()
        map["hrt"] = ci?.getHrt()
        map["mst"] = ci?.getMst()
        map["mpns"] = ci?.getMpns()
        map["mcps"] = ci?.getMcps()
        map["bowl"] = ci?.getBowl()
        map["mmn"] = ci?.getMmn()
        map["pcp"] = ci?.getPcp()
        map["mez"] = ci?.getMez()
        map["mzr"] = ci?.getMzr()
        map["cln"] = ci?.getCln()
        map["bfc2"] = ci?.getBfc2()
        map["rgd"] = ci?.getRgd()
        map["pip"] = ci?.getPip()
        map["pvim"] = ci?.getPvim()
        map["stf"] = ci?.getStf()
        map["bytk"] = ci?.getBytk()
        map["spst"] = ci?.getSpst()
        map["cycf"] = ci?.getCycf()
        map["dad"] = ci?.getDad()
        map["mpf"] = ci?.getMpf()
        map["sme"] = ci?.getSme()
        map["rdi"] = ci?.getRdi()
        map["apm"] = ci?.getApm()
        map["psl"] = ci?.getPsl()
        map["inc"] = ci?.getInc()
        map["lrc"] = ci?.getLrc()
        map["ble2"] = ci?.getBle2()
        map["psp"] = ci?.getPsp()
        map["vmd"] = ci?.getVmd()
        map["wap"] = ci?.getWap()
        map["alc"] = ci?.getAlc()
        map["ruc"] = ci?.getRuc()
        map["lcv"] = ci?.getLcv()
        map["lct"] = ci?.getLct()
        map["gcp"] = ci?.getGcp()
        map["lac"] = ci?.getLac()
        map["liq"] = ci?.getLiq()
        map["lun"] = ci?.getLun()
        map["lum"] = ci?.getLum()
        map["lpm"] = ci?.getLpm()
        map["lfm"] = ci?.getLfm()
        map["lufn"] = ci?.getLufn()
        map["lcm"] = ci?.getLcm()
        map["dsa"] = ci?.getDsa()
        map["sdcp"] = ci?.getSdcp()
        map["wlc"] = ci?.getWlc()
        map["vsd"] = ci?.getVsd()

        // The inner map is placed as is under "caps", and the version sits beside it rather than
        // inside, so consumers read capabilities and version from separate keys.
        val result = linkedMapOf<String, Any?>()
        result["caps"] = map
        result["ver"] = ci?.getVer()
        return result
    }
}
