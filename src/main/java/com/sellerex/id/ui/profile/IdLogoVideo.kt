/*
 * Plays a MediaPlayer's video into an OpenGL external texture and draws it as a quad whose scale
 * and offset ease over time. create compiles the two shader sources, looks up their attribute and
 * uniform locations, wraps the given texture name in a SurfaceTexture that the player decodes
 * into, and starts asynchronous preparation, with playback beginning once the player is prepared.
 * Each new decoded frame triggers onFrameAvailable, which flags the surface as dirty and records
 * the player position with a timestamp. updateImageTex then latches that frame into the texture
 * and sets the ready flag, and render draws only after that has happened. This object's monitor
 * guards the dirty flag, the position pair and the texture transform, while the animation
 * endpoints are volatile so they can be changed between draws.
 */
package com.sellerex.id.ui.profile

import app.nativebridge.StringLookup
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix
import android.view.Surface
import com.sellerex.id.constants.bezierEaseInOutStrong
import io.sentry.android.core.SentryLogcatAdapter
import java.nio.FloatBuffer

/**
 * Encapsulates both the MediaPlayer and the GL state for the video background logo.
 */
class IdLogoVideo(val mediaPlayer: MediaPlayer) : SurfaceTexture.OnFrameAvailableListener {
    /**
     * The six volatile fields are the endpoints of render's animation: scale eases from the start
     * pair to the end pair, and translation eases from the start pair to zero. Volatile lets a
     * value written on another thread be seen by the next render without taking a lock.
     */
    @Volatile
    var videoStartScaleX = 0.0f
    @Volatile
    var videoStartScaleY = 0.0f
    @Volatile
    var videoEndScaleX = 1.0f
    @Volatile
    var videoEndScaleY = 1.0f
    /**
     * There is no end translation field because render always eases the offset toward 0.
     */
    @Volatile
    var videoStartTranslateX = 0.0f
    @Volatile
    var videoStartTranslateY = 0.0f

    /**
     * This class only reads this flag and never sets it. Once it is true, onFrameAvailable stops
     * flagging and timing frames and render issues no GL calls.
     */
    @Volatile
    var videoComplete = false
    /**
     * Invoked at most once, from setVideoReady when the first frame is latched. It runs on the
     * thread that calls updateImageTex, while that thread holds this object's monitor.
     */
    var onVideoReady: (() -> Unit)? = null

    /**
     * Estimated playback time in milliseconds. It is the last position reported by the player plus
     * the wall time elapsed since that position was recorded, so it keeps advancing between
     * decoded frames.
     */
    val videoPosition: Float
        /**
         * Synchronized so that currentPosition and its timestamp are read as a pair that
         * onFrameAvailable wrote together.
         */
        @Synchronized get() {
            // currentPosition stays at its initial -1 until the first frame arrives, so until then
            // the estimate is 0.
            return if (currentPosition >= 0) {
                // The factor 0.000001 turns nanoseconds into milliseconds. For example, a position
                // of 1000 ms recorded 250,000,000 ns ago gives 1000 + 250 = 1250.
                currentPosition + (System.nanoTime() - systemNanoTimeAtCurrentPosition) * 0.000001f
            } else 0.0f
        }

    /**
     * Vertex shader source, built once per instance into a 239-character array, interned, and
     * passed to createProgram in create. The attribute and uniform names it declares must match
     * the names create looks up; otherwise those lookups return -1 and create throws.
     */
    private val videoVertexShader: String = run {
        val cs = CharArray(239)
        // The first element is seeded from two constants. Every later line reads an element that
        // has already been assigned, so the order of these assignments matters. Moving a line
        // above the one that sets its source would produce a different character.
        cs[163] = (0x2cf1 xor 0x2c84).toChar()
        cs[152] = (cs[163].code xor 0x25).toChar()
        cs[89] = (cs[152].code xor 0x70).toChar()
        cs[79] = (cs[152].code xor 0x39).toChar()
        cs[155] = (cs[152].code xor 0x39).toChar()
        cs[222] = (cs[163].code xor 1).toChar()
        cs[223] = (cs[79].code xor 0x1c).toChar()
        cs[131] = (cs[152].code xor 0x6b).toChar()
        cs[52] = (cs[79].code xor 0x1b).toChar()
        cs[203] = (cs[131].code xor 6).toChar()
        cs[180] = (cs[152].code xor 0x39).toChar()
        cs[204] = (cs[223].code xor 0x55).toChar()
        cs[154] = (cs[222].code xor 7).toChar()
        cs[60] = (cs[222].code xor 0x11).toChar()
        cs[226] = (cs[222].code xor 0x37).toChar()
        cs[64] = (cs[204].code xor 0x41).toChar()
        cs[160] = (cs[163].code xor 0x55).toChar()
        cs[182] = (cs[152].code xor 0x39).toChar()
        cs[187] = (cs[60].code xor 0x45).toChar()
        cs[224] = (cs[60].code xor 0x17).toChar()
        cs[143] = (cs[89].code xor 9).toChar()
        cs[113] = (cs[89].code xor 0x56).toChar()
        // An XOR with 0 copies the source character unchanged.
        cs[140] = (cs[180].code xor 0).toChar()
        cs[13] = (cs[226].code xor 0x36).toChar()
        cs[118] = (cs[180].code xor 0x1f).toChar()
        cs[201] = (cs[182].code xor 0xd).toChar()
        cs[235] = (cs[13].code xor 0x4e).toChar()
        cs[36] = (cs[155].code xor 0x5d).toChar()
        cs[186] = (cs[222].code xor 0x7e).toChar()
        cs[191] = (cs[13].code xor 0x10).toChar()
        cs[144] = (cs[201].code xor 0x44).toChar()
        cs[200] = (cs[52].code xor 0).toChar()
        cs[108] = (cs[163].code xor 0xc).toChar()
        cs[175] = (cs[226].code xor 0x63).toChar()
        cs[71] = (cs[152].code xor 0x3f).toChar()
        cs[147] = (cs[160].code xor 0).toChar()
        cs[169] = (cs[13].code xor 1).toChar()
        cs[90] = (cs[118].code xor 0x17).toChar()
        cs[48] = (cs[191].code xor 0x6f).toChar()
        cs[27] = (cs[113].code xor 0x1f).toChar()
        cs[199] = (cs[224].code xor 0x1d).toChar()
        cs[56] = (cs[13].code xor 1).toChar()
        cs[68] = (cs[131].code xor 0x52).toChar()
        cs[109] = (cs[223].code xor 0x1c).toChar()
        cs[166] = (cs[109].code xor 0x39).toChar()
        cs[76] = (cs[224].code xor 6).toChar()
        cs[84] = (cs[90].code xor 0x41).toChar()
        cs[193] = (cs[222].code xor 0).toChar()
        cs[74] = (cs[154].code xor 0x79).toChar()
        cs[102] = (cs[76].code xor 0x10).toChar()
        cs[179] = (cs[175].code xor 0x53).toChar()
        cs[3] = (cs[76].code xor 0x12).toChar()
        cs[197] = (cs[152].code xor 0x13).toChar()
        cs[98] = (cs[180].code xor 0x2a).toChar()
        cs[138] = (cs[84].code xor 0x4d).toChar()
        cs[8] = (cs[98].code xor 0x2e).toChar()
        cs[31] = (cs[68].code xor 4).toChar()
        cs[145] = (cs[197].code xor 0x38).toChar()
        cs[97] = (cs[222].code xor 0x11).toChar()
        cs[117] = (cs[180].code xor 0x49).toChar()
        cs[188] = (cs[56].code xor 0x54).toChar()
        cs[49] = (cs[145].code xor 0x1a).toChar()
        cs[229] = (cs[175].code xor 0x52).toChar()
        cs[11] = (cs[49].code xor 0x55).toChar()
        cs[123] = (cs[8].code xor 0x18).toChar()
        cs[214] = (cs[64].code xor 0x19).toChar()
        cs[111] = (cs[140].code xor 0xe).toChar()
        cs[73] = (cs[98].code xor 0x78).toChar()
        cs[70] = (cs[229].code xor 0x1b).toChar()
        cs[231] = (cs[60].code xor 0x4c).toChar()
        cs[95] = (cs[97].code xor 0x10).toChar()
        cs[20] = (cs[60].code xor 0x17).toChar()
        cs[173] = (cs[89].code xor 0).toChar()
        cs[151] = (cs[173].code xor 0x7f).toChar()
        cs[190] = (cs[123].code xor 0x21).toChar()
        cs[22] = (cs[182].code xor 0x11).toChar()
        cs[172] = (cs[193].code xor 0xc).toChar()
        cs[205] = (cs[56].code xor 0x5c).toChar()
        cs[134] = (cs[154].code xor 0x1c).toChar()
        cs[129] = (cs[166].code xor 0x22).toChar()
        cs[72] = (cs[169].code xor 0x1a).toChar()
        cs[14] = (cs[73].code xor 0x76).toChar()
        cs[232] = (cs[160].code xor 0xe).toChar()
        cs[50] = (cs[138].code xor 0x19).toChar()
        cs[135] = (cs[102].code xor 0xd).toChar()
        cs[12] = (cs[111].code xor 0x47).toChar()
        cs[103] = (cs[138].code xor 0x56).toChar()
        cs[82] = (cs[111].code xor 0x13).toChar()
        cs[87] = (cs[160].code xor 0x43).toChar()
        cs[171] = (cs[102].code xor 0xd).toChar()
        cs[99] = (cs[90].code xor 0xe).toChar()
        cs[220] = (cs[173].code xor 0x45).toChar()
        cs[167] = (cs[48].code xor 0x47).toChar()
        cs[35] = (cs[135].code xor 0x1d).toChar()
        cs[44] = (cs[48].code xor 0x78).toChar()
        cs[165] = (cs[22].code xor 0x2e).toChar()
        cs[162] = (cs[204].code xor 0).toChar()
        cs[110] = (cs[103].code xor 0x55).toChar()
        cs[42] = (cs[143].code xor 0x48).toChar()
        cs[227] = (cs[73].code xor 0x54).toChar()
        cs[61] = (cs[169].code xor 0x17).toChar()
        cs[4] = (cs[8].code xor 2).toChar()
        cs[67] = (cs[160].code xor 0x53).toChar()
        cs[120] = (cs[64].code xor 4).toChar()
        cs[18] = (cs[129].code xor 0x13).toChar()
        cs[127] = (cs[108].code xor 0x16).toChar()
        cs[230] = (cs[166].code xor 0x34).toChar()
        cs[184] = (cs[165].code xor 0x38).toChar()
        cs[168] = (cs[67].code xor 0x12).toChar()
        cs[2] = (cs[171].code xor 0).toChar()
        cs[116] = (cs[102].code xor 0x56).toChar()
        cs[57] = (cs[169].code xor 0x11).toChar()
        cs[10] = (cs[171].code xor 0x1d).toChar()
        cs[43] = (cs[31].code xor 0x19).toChar()
        cs[91] = (cs[113].code xor 0x22).toChar()
        cs[65] = (cs[103].code xor 0x6b).toChar()
        cs[105] = (cs[138].code xor 0x1b).toChar()
        cs[194] = (cs[36].code xor 0x41).toChar()
        cs[45] = (cs[226].code xor 0x2a).toChar()
        cs[178] = (cs[191].code xor 0xa).toChar()
        cs[37] = (cs[108].code xor 0x59).toChar()
        cs[216] = (cs[134].code xor 0x45).toChar()
        cs[130] = (cs[197].code xor 0x27).toChar()
        cs[170] = (cs[169].code xor 6).toChar()
        cs[132] = (cs[91].code xor 0x5e).toChar()
        cs[212] = (cs[84].code xor 0x52).toChar()
        cs[59] = (cs[109].code xor 0x1f).toChar()
        cs[207] = (cs[57].code xor 0x36).toChar()
        cs[55] = (cs[167].code xor 0x38).toChar()
        cs[16] = (cs[229].code xor 0x22).toChar()
        cs[88] = (cs[64].code xor 0x55).toChar()
        cs[15] = (cs[97].code xor 0x33).toChar()
        cs[174] = (cs[79].code xor 0x43).toChar()
        cs[142] = (cs[42].code xor 0x49).toChar()
        cs[30] = (cs[155].code xor 0x1b).toChar()
        cs[6] = (cs[224].code xor 0x1f).toChar()
        cs[51] = (cs[120].code xor 0x11).toChar()
        cs[236] = (cs[188].code xor 0x2a).toChar()
        cs[202] = (cs[154].code xor 0x53).toChar()
        cs[225] = (cs[105].code xor 0x13).toChar()
        cs[29] = (cs[229].code xor 0x1d).toChar()
        cs[39] = (cs[4].code xor 0x3c).toChar()
        cs[124] = (cs[31].code xor 0x1f).toChar()
        cs[156] = (cs[102].code xor 0x10).toChar()
        cs[75] = (cs[37].code xor 0x41).toChar()
        cs[107] = (cs[212].code xor 0).toChar()
        cs[210] = (cs[186].code xor 0x6b).toChar()
        cs[80] = (cs[127].code xor 0xd).toChar()
        cs[234] = (cs[27].code xor 0x10).toChar()
        cs[217] = (cs[200].code xor 0x52).toChar()
        cs[181] = (cs[16].code xor 0x24).toChar()
        cs[19] = (cs[186].code xor 0x7e).toChar()
        cs[54] = (cs[235].code xor 0x59).toChar()
        cs[33] = (cs[12].code xor 0x4d).toChar()
        cs[128] = (cs[116].code xor 0x5d).toChar()
        cs[211] = (cs[167].code xor 0x39).toChar()
        cs[125] = (cs[89].code xor 0x45).toChar()
        cs[32] = (cs[68].code xor 0x49).toChar()
        cs[106] = (cs[235].code xor 0x5a).toChar()
        cs[164] = (cs[125].code xor 0x28).toChar()
        cs[83] = (cs[44].code xor 0x17).toChar()
        cs[34] = (cs[64].code xor 0).toChar()
        cs[101] = (cs[67].code xor 1).toChar()
        cs[5] = (cs[214].code xor 0xa).toChar()
        cs[198] = (cs[203].code xor 0x52).toChar()
        cs[136] = (cs[165].code xor 0x32).toChar()
        cs[189] = (cs[99].code xor 0x19).toChar()
        cs[93] = (cs[163].code xor 0xd).toChar()
        cs[192] = (cs[116].code xor 0x4a).toChar()
        cs[66] = (cs[14].code xor 0x22).toChar()
        cs[24] = (cs[60].code xor 0x6f).toChar()
        cs[17] = (cs[48].code xor 0x47).toChar()
        cs[69] = (cs[75].code xor 0x15).toChar()
        cs[139] = (cs[118].code xor 0x17).toChar()
        cs[38] = (cs[147].code xor 0x55).toChar()
        cs[77] = (cs[42].code xor 0x15).toChar()
        cs[153] = (cs[2].code xor 6).toChar()
        cs[218] = (cs[230].code xor 5).toChar()
        cs[208] = (cs[197].code xor 0x17).toChar()
        cs[21] = (cs[144].code xor 0x49).toChar()
        cs[94] = (cs[66].code xor 0x1b).toChar()
        cs[78] = (cs[125].code xor 0x17).toChar()
        cs[206] = (cs[187].code xor 0x55).toChar()
        cs[122] = (cs[110].code xor 0x1a).toChar()
        cs[58] = (cs[218].code xor 0x41).toChar()
        cs[41] = (cs[71].code xor 0x22).toChar()
        cs[221] = (cs[138].code xor 0x15).toChar()
        cs[119] = (cs[49].code xor 0x35).toChar()
        cs[149] = (cs[60].code xor 2).toChar()
        cs[114] = (cs[111].code xor 2).toChar()
        cs[195] = (cs[190].code xor 0x26).toChar()
        cs[196] = (cs[107].code xor 0x17).toChar()
        cs[85] = (cs[192].code xor 0xe).toChar()
        cs[141] = (cs[139].code xor 0xf).toChar()
        cs[100] = (cs[75].code xor 0xe).toChar()
        cs[228] = (cs[140].code xor 6).toChar()
        cs[0] = (cs[210].code xor 0x14).toChar()
        cs[104] = (cs[5].code xor 0x78).toChar()
        cs[115] = (cs[232].code xor 0x4d).toChar()
        cs[133] = (cs[127].code xor 0x19).toChar()
        cs[185] = (cs[205].code xor 0x13).toChar()
        cs[96] = (cs[113].code xor 4).toChar()
        cs[219] = (cs[165].code xor 2).toChar()
        cs[176] = (cs[144].code xor 0x41).toChar()
        cs[53] = (cs[27].code xor 0).toChar()
        cs[209] = (cs[33].code xor 0x20).toChar()
        cs[46] = (cs[58].code xor 0x58).toChar()
        cs[92] = (cs[129].code xor 0x17).toChar()
        cs[62] = (cs[205].code xor 0x1c).toChar()
        cs[237] = (cs[4].code xor 0x12).toChar()
        cs[23] = (cs[52].code xor 0x49).toChar()
        cs[158] = (cs[91].code xor 0x3b).toChar()
        cs[233] = (cs[23].code xor 0x43).toChar()
        cs[25] = (cs[224].code xor 7).toChar()
        cs[7] = (cs[89].code xor 0).toChar()
        cs[26] = (cs[55].code xor 0x1b).toChar()
        cs[9] = (cs[184].code xor 0xf).toChar()
        cs[238] = (cs[201].code xor 0x6e).toChar()
        cs[112] = (cs[143].code xor 9).toChar()
        cs[159] = (cs[99].code xor 1).toChar()
        cs[150] = (cs[115].code xor 0xf).toChar()
        cs[215] = (cs[141].code xor 0x4e).toChar()
        cs[183] = (cs[204].code xor 0x4f).toChar()
        cs[161] = (cs[160].code xor 0x1d).toChar()
        cs[28] = (cs[205].code xor 0x4e).toChar()
        cs[148] = (cs[162].code xor 0).toChar()
        cs[81] = (cs[127].code xor 0x1a).toChar()
        cs[63] = (cs[12].code xor 0).toChar()
        cs[47] = (cs[49].code xor 0x5a).toChar()
        cs[137] = (cs[36].code xor 0x14).toChar()
        cs[86] = (cs[182].code xor 0xc).toChar()
        cs[157] = (cs[166].code xor 0x39).toChar()
        cs[121] = (cs[197].code xor 0x3b).toChar()
        cs[1] = (cs[185].code xor 0x55).toChar()
        cs[40] = (cs[117].code xor 0x74).toChar()
        cs[177] = (cs[139].code xor 0x31).toChar()
        cs[126] = (cs[143].code xor 0x6a).toChar()
        cs[146] = (cs[121].code xor 0x72).toChar()
        cs[213] = (cs[53].code xor 0).toChar()
        // The array length fixes the string length. Interning returns the pooled instance for
        // equal text.
        String(cs).intern()
    }

    /**
     * Fragment shader source, built the same way into a 268-character array. Its uniform names
     * must also match the lookups in create.
     */
    private val videoFragmentShader: String = run {
        val cs = CharArray(268)
        // Seed of the chain. As in the vertex source, each following line depends on an earlier
        // assigned element.
        cs[134] = (0x480b xor 0x486e).toChar()
        cs[208] = (cs[134].code xor 0xb).toChar()
        cs[181] = (cs[134].code xor 0x45).toChar()
        cs[245] = (cs[208].code xor 0x64).toChar()
        cs[250] = (cs[245].code xor 0x55).toChar()
        cs[267] = (cs[134].code xor 0x6f).toChar()
        cs[56] = (cs[267].code xor 0x2a).toChar()
        cs[203] = (cs[245].code xor 0x2a).toChar()
        cs[1] = (cs[181].code xor 0x45).toChar()
        cs[243] = (cs[245].code xor 0x78).toChar()
        cs[154] = (cs[245].code xor 0x6f).toChar()
        cs[139] = (cs[1].code xor 0xc).toChar()
        cs[165] = (cs[154].code xor 0x11).toChar()
        cs[195] = (cs[267].code xor 0x23).toChar()
        cs[71] = (cs[134].code xor 0x6f).toChar()
        cs[10] = (cs[203].code xor 0).toChar()
        cs[198] = (cs[1].code xor 0x45).toChar()
        cs[238] = (cs[250].code xor 0x7f).toChar()
        cs[52] = (cs[195].code xor 0x5a).toChar()
        cs[94] = (cs[134].code xor 0xa).toChar()
        cs[73] = (cs[10].code xor 0x41).toChar()
        cs[3] = (cs[71].code xor 0x7e).toChar()
        cs[49] = (cs[181].code xor 0x45).toChar()
        cs[254] = (cs[56].code xor 0x47).toChar()
        cs[147] = (cs[56].code xor 9).toChar()
        cs[72] = (cs[71].code xor 0x7c).toChar()
        cs[244] = (cs[139].code xor 0x52).toChar()
        cs[153] = (cs[72].code xor 0).toChar()
        cs[41] = (cs[1].code xor 0x14).toChar()
        cs[251] = (cs[94].code xor 0x29).toChar()
        cs[148] = (cs[71].code xor 0x2a).toChar()
        cs[242] = (cs[154].code xor 0x4b).toChar()
        cs[42] = (cs[52].code xor 6).toChar()
        cs[186] = (cs[165].code xor 0).toChar()
        cs[2] = (cs[49].code xor 0x1d).toChar()
        cs[258] = (cs[250].code xor 0x30).toChar()
        cs[121] = (cs[3].code xor 0x15).toChar()
        cs[48] = (cs[258].code xor 0x1d).toChar()
        cs[237] = (cs[242].code xor 0x4c).toChar()
        cs[4] = (cs[186].code xor 0x11).toChar()
        cs[118] = (cs[3].code xor 0x11).toChar()
        cs[144] = (cs[94].code xor 6).toChar()
        cs[40] = (cs[250].code xor 0x3a).toChar()
        cs[228] = (cs[154].code xor 0x4b).toChar()
        cs[83] = (cs[139].code xor 0x5b).toChar()
        cs[159] = (cs[243].code xor 0x52).toChar()
        cs[58] = (cs[83].code xor 0x57).toChar()
        cs[224] = (cs[83].code xor 0x12).toChar()
        cs[22] = (cs[40].code xor 0xc).toChar()
        cs[59] = (cs[56].code xor 0x44).toChar()
        cs[29] = (cs[22].code xor 0x11).toChar()
        cs[43] = (cs[41].code xor 0x18).toChar()
        cs[24] = (cs[134].code xor 4).toChar()
        cs[78] = (cs[251].code xor 0x21).toChar()
        cs[160] = (cs[198].code xor 0x1d).toChar()
        cs[249] = (cs[52].code xor 0x1f).toChar()
        cs[85] = (cs[3].code xor 2).toChar()
        cs[113] = (cs[237].code xor 7).toChar()
        cs[88] = (cs[40].code xor 0x1d).toChar()
        cs[7] = (cs[244].code xor 0x52).toChar()
        cs[182] = (cs[78].code xor 0x11).toChar()
        cs[20] = (cs[139].code xor 0x25).toChar()
        cs[146] = (cs[160].code xor 0x15).toChar()
        cs[107] = (cs[249].code xor 0x4c).toChar()
        cs[219] = (cs[48].code xor 0x5f).toChar()
        cs[217] = (cs[3].code xor 0x44).toChar()
        cs[28] = (cs[24].code xor 4).toChar()
        cs[136] = (cs[52].code xor 0x79).toChar()
        cs[164] = (cs[144].code xor 0x11).toChar()
        cs[47] = (cs[48].code xor 2).toChar()
        cs[103] = (cs[186].code xor 0x12).toChar()
        cs[97] = (cs[134].code xor 1).toChar()
        cs[124] = (cs[29].code xor 0x3d).toChar()
        cs[37] = (cs[3].code xor 0x4e).toChar()
        cs[137] = (cs[228].code xor 0x58).toChar()
        cs[261] = (cs[118].code xor 0x58).toChar()
        cs[173] = (cs[41].code xor 0x25).toChar()
        cs[33] = (cs[250].code xor 0x31).toChar()
        cs[145] = (cs[56].code xor 0x4e).toChar()
        cs[252] = (cs[71].code xor 0x78).toChar()
        cs[112] = (cs[217].code xor 0x5c).toChar()
        cs[76] = (cs[20].code xor 0x25).toChar()
        cs[61] = (cs[52].code xor 6).toChar()
        cs[190] = (cs[254].code xor 0x24).toChar()
        cs[132] = (cs[113].code xor 0x10).toChar()
        cs[125] = (cs[245].code xor 0x59).toChar()
        cs[80] = (cs[245].code xor 0x7c).toChar()
        cs[191] = (cs[112].code xor 3).toChar()
        cs[177] = (cs[125].code xor 0x26).toChar()
        cs[140] = (cs[249].code xor 8).toChar()
        cs[122] = (cs[242].code xor 0x42).toChar()
        cs[35] = (cs[245].code xor 0x66).toChar()
        cs[105] = (cs[37].code xor 0x48).toChar()
        cs[30] = (cs[148].code xor 0x54).toChar()
        cs[74] = (cs[56].code xor 0x52).toChar()
        cs[75] = (cs[208].code xor 0x17).toChar()
        cs[196] = (cs[52].code xor 0x48).toChar()
        cs[205] = (cs[195].code xor 9).toChar()
        cs[152] = (cs[208].code xor 0x4e).toChar()
        cs[248] = (cs[250].code xor 0x38).toChar()
        cs[115] = (cs[76].code xor 0x2c).toChar()
        cs[256] = (cs[251].code xor 0x29).toChar()
        cs[179] = (cs[52].code xor 0x16).toChar()
        cs[227] = (cs[28].code xor 6).toChar()
        cs[169] = (cs[72].code xor 0x44).toChar()
        cs[229] = (cs[249].code xor 0x1e).toChar()
        cs[209] = (cs[243].code xor 0x5a).toChar()
        cs[211] = (cs[43].code xor 0x47).toChar()
        cs[218] = (cs[56].code xor 0).toChar()
        cs[21] = (cs[164].code xor 0x27).toChar()
        cs[38] = (cs[205].code xor 0).toChar()
        cs[15] = (cs[139].code xor 0x2c).toChar()
        cs[247] = (cs[203].code xor 0).toChar()
        cs[184] = (cs[49].code xor 0).toChar()
        cs[162] = (cs[244].code xor 0x4f).toChar()
        cs[63] = (cs[242].code xor 0x5e).toChar()
        cs[109] = (cs[33].code xor 0xf).toChar()
        cs[221] = (cs[209].code xor 0x4b).toChar()
        cs[32] = (cs[78].code xor 0x15).toChar()
        cs[131] = (cs[47].code xor 4).toChar()
        cs[25] = (cs[238].code xor 0x47).toChar()
        cs[230] = (cs[164].code xor 0x51).toChar()
        cs[0] = (cs[159].code xor 3).toChar()
        cs[128] = (cs[107].code xor 0x74).toChar()
        cs[155] = (cs[38].code xor 0x43).toChar()
        cs[86] = (cs[181].code xor 0x74).toChar()
        cs[114] = (cs[58].code xor 0x17).toChar()
        cs[6] = (cs[221].code xor 0x10).toChar()
        cs[130] = (cs[15].code xor 0x3d).toChar()
        cs[44] = (cs[146].code xor 0x5a).toChar()
        cs[31] = (cs[48].code xor 0x17).toChar()
        cs[206] = (cs[155].code xor 0xe).toChar()
        cs[231] = (cs[219].code xor 0x16).toChar()
        cs[142] = (cs[218].code xor 0x4d).toChar()
        cs[194] = (cs[251].code xor 0x22).toChar()
        cs[202] = (cs[44].code xor 0x13).toChar()
        cs[99] = (cs[211].code xor 0x24).toChar()
        cs[120] = (cs[184].code xor 0xb).toChar()
        cs[17] = (cs[251].code xor 0x19).toChar()
        cs[212] = (cs[22].code xor 0x59).toChar()
        cs[77] = (cs[179].code xor 0xb).toChar()
        cs[151] = (cs[194].code xor 0x44).toChar()
        cs[257] = (cs[254].code xor 0xb).toChar()
        cs[240] = (cs[128].code xor 0x74).toChar()
        cs[55] = (cs[72].code xor 0x18).toChar()
        cs[81] = (cs[72].code xor 0x13).toChar()
        cs[225] = (cs[28].code xor 0x4e).toChar()
        cs[236] = (cs[114].code xor 0x5c).toChar()
        cs[123] = (cs[122].code xor 0x23).toChar()
        cs[167] = (cs[43].code xor 0x1b).toChar()
        cs[193] = (cs[181].code xor 0x52).toChar()
        cs[14] = (cs[247].code xor 0x6f).toChar()
        cs[259] = (cs[177].code xor 7).toChar()
        cs[166] = (cs[86].code xor 0x21).toChar()
        cs[50] = (cs[86].code xor 0x37).toChar()
        cs[12] = (cs[231].code xor 0x77).toChar()
        cs[168] = (cs[250].code xor 0x3a).toChar()
        cs[183] = (cs[74].code xor 0x26).toChar()
        cs[39] = (cs[261].code xor 0x4f).toChar()
        cs[98] = (cs[179].code xor 0x5e).toChar()
        cs[215] = (cs[61].code xor 0x44).toChar()
        cs[210] = (cs[250].code xor 0x6e).toChar()
        cs[207] = (cs[195].code xor 0x40).toChar()
        cs[90] = (cs[259].code xor 7).toChar()
        cs[127] = (cs[237].code xor 0x11).toChar()
        cs[163] = (cs[73].code xor 4).toChar()
        cs[201] = (cs[14].code xor 0x61).toChar()
        cs[170] = (cs[209].code xor 0x6c).toChar()
        cs[65] = (cs[44].code xor 0x14).toChar()
        cs[96] = (cs[48].code xor 0).toChar()
        cs[60] = (cs[165].code xor 0x1d).toChar()
        cs[156] = (cs[43].code xor 0x5d).toChar()
        cs[53] = (cs[152].code xor 0x49).toChar()
        cs[46] = (cs[30].code xor 0x7e).toChar()
        cs[26] = (cs[49].code xor 0).toChar()
        cs[178] = (cs[208].code xor 0x1c).toChar()
        cs[108] = (cs[2].code xor 0xb).toChar()
        cs[93] = (cs[153].code xor 0x35).toChar()
        cs[79] = (cs[215].code xor 0x11).toChar()
        cs[192] = (cs[125].code xor 0x3c).toChar()
        cs[18] = (cs[259].code xor 0x37).toChar()
        cs[214] = (cs[32].code xor 0x52).toChar()
        cs[222] = (cs[41].code xor 0x5f).toChar()
        cs[172] = (cs[155].code xor 0x10).toChar()
        cs[253] = (cs[219].code xor 0x4c).toChar()
        cs[189] = (cs[267].code xor 0x6f).toChar()
        cs[234] = (cs[203].code xor 0).toChar()
        cs[5] = (cs[166].code xor 0x1b).toChar()
        cs[141] = (cs[164].code xor 0x58).toChar()
        cs[187] = (cs[215].code xor 0x44).toChar()
        cs[135] = (cs[24].code xor 0x5a).toChar()
        cs[233] = (cs[144].code xor 0x49).toChar()
        cs[82] = (cs[156].code xor 0x57).toChar()
        cs[220] = (cs[252].code xor 0x52).toChar()
        cs[171] = (cs[76].code xor 0x41).toChar()
        cs[51] = (cs[214].code xor 0x49).toChar()
        cs[266] = (cs[105].code xor 0xf).toChar()
        cs[101] = (cs[202].code xor 0xf).toChar()
        cs[246] = (cs[120].code xor 0x4e).toChar()
        cs[199] = (cs[267].code xor 0x2a).toChar()
        cs[149] = (cs[55].code xor 0x15).toChar()
        cs[176] = (cs[74].code xor 6).toChar()
        cs[23] = (cs[251].code xor 0x2b).toChar()
        cs[66] = (cs[113].code xor 9).toChar()
        cs[57] = (cs[6].code xor 0x1e).toChar()
        cs[262] = (cs[135].code xor 0x1b).toChar()
        cs[129] = (cs[96].code xor 0x17).toChar()
        cs[119] = (cs[1].code xor 0x17).toChar()
        cs[8] = (cs[214].code xor 0x4f).toChar()
        cs[13] = (cs[76].code xor 0x36).toChar()
        cs[106] = (cs[151].code xor 0x4d).toChar()
        cs[110] = (cs[55].code xor 3).toChar()
        cs[54] = (cs[191].code xor 0).toChar()
        cs[197] = (cs[58].code xor 0x6f).toChar()
        cs[200] = (cs[6].code xor 0x10).toChar()
        cs[69] = (cs[35].code xor 0x18).toChar()
        cs[62] = (cs[242].code xor 0x43).toChar()
        cs[67] = (cs[97].code xor 0xb).toChar()
        cs[157] = (cs[21].code xor 0x7f).toChar()
        cs[232] = (cs[14].code xor 0x45).toChar()
        cs[158] = (cs[110].code xor 0xe).toChar()
        cs[92] = (cs[233].code xor 0x45).toChar()
        cs[36] = (cs[123].code xor 0x6f).toChar()
        cs[260] = (cs[6].code xor 0x53).toChar()
        cs[91] = (cs[15].code xor 0x37).toChar()
        cs[185] = (cs[207].code xor 0x11).toChar()
        cs[45] = (cs[237].code xor 7).toChar()
        cs[116] = (cs[189].code xor 0x1d).toChar()
        cs[213] = (cs[200].code xor 0x4f).toChar()
        cs[226] = (cs[251].code xor 0x66).toChar()
        cs[117] = (cs[127].code xor 7).toChar()
        cs[263] = (cs[145].code xor 0xd).toChar()
        cs[84] = (cs[207].code xor 0x49).toChar()
        cs[9] = (cs[15].code xor 0x2b).toChar()
        cs[64] = (cs[137].code xor 0x56).toChar()
        cs[68] = (cs[165].code xor 0x15).toChar()
        cs[102] = (cs[105].code xor 0x1b).toChar()
        cs[19] = (cs[77].code xor 0x29).toChar()
        cs[180] = (cs[140].code xor 0x48).toChar()
        cs[104] = (cs[149].code xor 0x14).toChar()
        cs[174] = (cs[183].code xor 0x31).toChar()
        cs[133] = (cs[12].code xor 0x3e).toChar()
        cs[216] = (cs[18].code xor 0x6b).toChar()
        cs[265] = (cs[194].code xor 0x6e).toChar()
        cs[223] = (cs[139].code xor 0xb).toChar()
        cs[16] = (cs[73].code xor 0x32).toChar()
        cs[87] = (cs[253].code xor 4).toChar()
        cs[27] = (cs[78].code xor 0x38).toChar()
        cs[34] = (cs[105].code xor 0x13).toChar()
        cs[204] = (cs[214].code xor 0x1d).toChar()
        cs[255] = (cs[163].code xor 0x26).toChar()
        cs[95] = (cs[50].code xor 0xc).toChar()
        cs[70] = (cs[20].code xor 0x77).toChar()
        cs[11] = (cs[9].code xor 0x29).toChar()
        cs[138] = (cs[43].code xor 6).toChar()
        cs[161] = (cs[217].code xor 0x10).toChar()
        cs[150] = (cs[130].code xor 0x72).toChar()
        cs[126] = (cs[177].code xor 0x55).toChar()
        cs[239] = (cs[24].code xor 0x5c).toChar()
        cs[89] = (cs[167].code xor 6).toChar()
        cs[100] = (cs[178].code xor 7).toChar()
        cs[235] = (cs[19].code xor 0x24).toChar()
        cs[175] = (cs[156].code xor 0x4c).toChar()
        cs[188] = (cs[210].code xor 0x43).toChar()
        cs[264] = (cs[215].code xor 0xa).toChar()
        cs[143] = (cs[219].code xor 0x4c).toChar()
        cs[111] = (cs[87].code xor 0x15).toChar()
        cs[241] = (cs[18].code xor 0x26).toChar()
        String(cs).intern()
    }

    /**
     * mvpMatrix, scaleMatrix and translateMatrix are scratch 4x4 column-major buffers, fully
     * rewritten on every render, so no arrays are allocated per frame.
     */
    private val mvpMatrix = FloatArray(16)
    private val scaleMatrix = FloatArray(16)
    private val translateMatrix = FloatArray(16)
    /**
     * Texture-coordinate transform for the latest latched frame. updateImageTex overwrites it, and
     * render uploads it as a uniform on each draw.
     */
    private val videoSTMatrix = FloatArray(16)
    /**
     * The texture name, program and locations stay 0 until create assigns them. render uses them
     * only after videoReady is set, which requires create to have run first.
     */
    private var videoTextureID = 0
    private var videoProgram = 0
    private var videoaPositionHandle = 0
    private var videoaTextureHandle = 0
    private var videouMVPMatrixHandle = 0
    private var videouSTMatrixHandle = 0

    /**
     * Becomes true only once a frame has been latched into the texture, so render never samples a
     * texture that has received no video frame yet.
     */
    private var videoReady = false
    /**
     * Set when the SurfaceTexture reports a new frame. It is cleared once that frame is latched,
     * or when the player finishes preparing. All writes happen under this object's monitor.
     */
    private var updateSurface = false
    /**
     * The highest player position seen, in milliseconds, with -1 meaning none yet. It is paired
     * with systemNanoTimeAtCurrentPosition for extrapolation in videoPosition.
     */
    private var currentPosition: Int = -1
    private var systemNanoTimeAtCurrentPosition: Long = 0

    /**
     * Null until create runs, so updateImageTex does nothing with the texture before then.
     */
    private var mSurface: SurfaceTexture? = null

    init {
        // The transform starts as the identity until the first updateImageTex replaces it with the
        // frame's own transform.
        Matrix.setIdentityM(videoSTMatrix, 0)
    }

    /**
     * Invokes the callback only when the value actually changes. Its only caller passes true and
     * the field starts false, so the callback fires once, on the first latched frame.
     */
    private fun setVideoReady(ready: Boolean) {
        if (videoReady != ready) {
            videoReady = ready
            onVideoReady?.invoke()
        }
    }

    /**
     * Must run on the thread that owns the current GL context, with textureId already generated in
     * that context. It throws RuntimeException if the program fails to build or if any of the four
     * locations is missing. Player errors are only logged.
     */
    fun create(textureId: Int) {
        // createProgram signals failure by returning 0, which is checked before any location
        // lookup uses the program.
        videoProgram = NewGameAnimationView.VideoRender.createProgram(videoVertexShader, videoFragmentShader)
        if (videoProgram == 0) {
            throw RuntimeException(StringLookup.get(6067))
        }
        // Each location lookup is followed by an error check and a -1 test. -1 means the name is
        // not an active attribute or uniform in the linked program. Each of the four failures
        // throws with its own looked-up message.
        videoaPositionHandle = GLES20.glGetAttribLocation(videoProgram, StringLookup.get(6052))
        NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6053))
        if (videoaPositionHandle == -1) {
            throw RuntimeException(StringLookup.get(6066))
        }
        videoaTextureHandle = GLES20.glGetAttribLocation(videoProgram, StringLookup.get(6054))
        NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6055))
        if (videoaTextureHandle == -1) {
            throw RuntimeException(StringLookup.get(6065))
        }
        videouMVPMatrixHandle = GLES20.glGetUniformLocation(videoProgram, StringLookup.get(6056))
        NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6057))
        if (videouMVPMatrixHandle == -1) {
            throw RuntimeException(StringLookup.get(6064))
        }
        videouSTMatrixHandle = GLES20.glGetUniformLocation(videoProgram, StringLookup.get(6058))
        NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6059))
        if (videouSTMatrixHandle == -1) {
            throw RuntimeException(StringLookup.get(6063))
        }

        // Create the Surface that will be used by the MediaPlayer, backed by the given texture.
        videoTextureID = textureId
        // SurfaceTexture writes into textures bound to the external OES target, so the texture is
        // bound and configured on that target rather than on GL_TEXTURE_2D.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6060))
        // Edges are clamped and filtering is linear in both directions. External textures have no
        // mipmaps, so a mipmapped minification filter cannot be used here.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
        // The SurfaceTexture attaches to the texture name in the current context. Registering this
        // object as listener is what routes each decoded frame to onFrameAvailable.
        val texture = SurfaceTexture(videoTextureID)
        mSurface = texture
        texture.setOnFrameAvailableListener(this)
        val videoSurface = Surface(texture)

        // Hand the Surface to the MediaPlayer.
        mediaPlayer.setSurface(videoSurface)
        // Keeps the display awake for as long as the player is playing.
        mediaPlayer.setScreenOnWhilePlaying(true)
        videoSurface.release()
        // When preparation completes, any pending dirty flag is cleared under the monitor before
        // playback starts. A frame flagged before start is therefore not latched until a new frame
        // arrives. A failing start is logged and not rethrown.
        mediaPlayer.setOnPreparedListener {
            synchronized(this@IdLogoVideo) {
                updateSurface = false
            }
            try {
                mediaPlayer.start()
            } catch(e: Exception) {
                SentryLogcatAdapter.e(StringLookup.get(6050), StringLookup.get(6051), e)
            }
        }

        // prepareAsync returns immediately, and the prepared listener above runs later. If it
        // throws, for example because the player is not in a state that allows preparation, the
        // error is only logged and create returns normally. No frame then arrives, so render keeps
        // drawing nothing.
        try {
            mediaPlayer.prepareAsync()
        } catch(exception: Exception) {
            SentryLogcatAdapter.e(StringLookup.get(6061), StringLookup.get(6062), exception)
        }
    }

    /**
     * SurfaceTexture may call this on an arbitrary thread, so it makes no GL calls. It only sets
     * flags and timing, under the same monitor as updateImageTex and videoPosition.
     */
    @Synchronized
    override fun onFrameAvailable(sh: SurfaceTexture) {
        // Once the video is complete, new frames are neither flagged nor timed. The texture then
        // keeps its last latched frame, and videoPosition keeps extrapolating from the last
        // recorded position.
        if (!videoComplete) {
            updateSurface = true
            try {
                // Reading the position can throw if the player is in the wrong state. The
                // exception is caught and logged, and updateSurface is already true, so the frame
                // is still latched.
                val position = mediaPlayer.currentPosition
                // The position only moves forward. Two frames that both report 1000 keep the
                // timestamp of the first, so the estimate continues to grow. A lower value, such
                // as after seeking back, is ignored.
                if (position > currentPosition) {
                    currentPosition = position
                    systemNanoTimeAtCurrentPosition = System.nanoTime()
                }
            } catch(exception: Exception) {
                SentryLogcatAdapter.e(StringLookup.get(6069), StringLookup.get(6070), exception)
            }
        }
    }

    /**
     * Render the current frame of the video with GL
     */
    fun render(vtmark: FloatBuffer, approxVideoTime: Float) {
        // Nothing is drawn until a frame has been latched, or after completion. vtmark must hold
        // four interleaved vertices of x, y, z, u, v floats. approxVideoTime is the input to the
        // easing curve.
        if (videoReady && !videoComplete) {
            // Set the shader program
            GLES20.glUseProgram(videoProgram)
            NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6072))

            // Set the active texture unit to texture unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)

            // bind the texture to Surface/SurfaceTexture
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, videoTextureID)

            // Load the data
            vtmark.position(0)
            // A stride of 20 bytes is 5 floats of 4 bytes each. Positions take 3 floats starting
            // at float 0 of each vertex.
            GLES20.glVertexAttribPointer(videoaPositionHandle, 3, GLES20.GL_FLOAT, false, 20, vtmark)
            NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6073))
            GLES20.glEnableVertexAttribArray(videoaPositionHandle)
            NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6074))
            // A FloatBuffer position counts floats, so 3 here is a 12-byte offset to the texture
            // coordinates. With the 4 vertices drawn, the buffer needs at least 20 floats.
            vtmark.position(3)
            GLES20.glVertexAttribPointer(videoaTextureHandle, 2, GLES20.GL_FLOAT, false, 20, vtmark)
            NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6075))
            GLES20.glEnableVertexAttribArray(videoaTextureHandle)
            NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6076))

            // Transparency support
            GLES20.glEnable(GLES20.GL_BLEND)
            // The resulting color is src + dst × (1 − srcAlpha). Blending stays enabled after
            // render returns, so it also affects the caller's later draws.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

            // Apply the scaling matrix
            val interpolatedVideoTime = bezierEaseInOutStrong.getInterpolation(approxVideoTime)
            Matrix.setIdentityM(scaleMatrix, 0)
            // Each volatile start value is read once into a local, so both terms of the
            // interpolation see the same value even if another thread writes it during the frame.
            // For example, a start of 0, an end of 1 and an eased value of 0.25 give a scale of
            // 0.25.
            val startScaleX = videoStartScaleX
            val scaleX = (videoEndScaleX - startScaleX) * interpolatedVideoTime + startScaleX
            val startScaleY = videoStartScaleY
            val scaleY = (videoEndScaleY - startScaleY) * interpolatedVideoTime + startScaleY
            Matrix.scaleM(scaleMatrix, 0, scaleX, scaleY, 1.0f)

            // Apply the translation matrix
            Matrix.setIdentityM(translateMatrix, 0)
            val startTranslateX = videoStartTranslateX
            // Translation eases from its start to 0. A start of 0.4 gives 0.2 at an eased value of
            // 0.5, and 0 at an eased value of 1.
            val translateX = (0.0f - startTranslateX) * interpolatedVideoTime + startTranslateX
            val startTranslateY = videoStartTranslateY
            val translateY = (0.0f - startTranslateY) * interpolatedVideoTime + startTranslateY
            Matrix.translateM(translateMatrix, 0, translateX, translateY, 0f)

            // Apply the scale and translate matrices
            Matrix.multiplyMM(mvpMatrix, 0, translateMatrix, 0, scaleMatrix, 0)
            // Apply the projection and view transformation
            GLES20.glUniformMatrix4fv(videouMVPMatrixHandle, 1, false, mvpMatrix, 0)
            // This uploads the frame transform captured by the last updateImageTex, which maps the
            // quad's texture coordinates onto the video frame.
            GLES20.glUniformMatrix4fv(videouSTMatrixHandle, 1, false, videoSTMatrix, 0)

            // Draw it
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            NewGameAnimationView.VideoRender.checkGlError(StringLookup.get(6077))
        }
    }

    /**
     * Acquire the latest frame of the video, to be rendered later
     */
    @Synchronized
    fun updateImageTex() {
        // This runs only when a new frame has been flagged. updateTexImage must be called on the
        // thread that owns the GL context holding the texture. It latches the most recent frame
        // and discards any older ones, and the transform matrix is then read for that same frame.
        // Setting ready here fires onVideoReady on the first latch.
        if (updateSurface) {
            mSurface?.updateTexImage()
            mSurface?.getTransformMatrix(videoSTMatrix)
            updateSurface = false
            setVideoReady(true)
        }
    }
}
