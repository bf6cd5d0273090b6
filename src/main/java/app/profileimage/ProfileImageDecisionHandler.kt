/*
 * Handles the answer given in a decision dialog about the profile image editor. Each handled
 * answer first logs an analytics event and then either discards the edits and goes back, or saves
 * them. The category, action and label strings are rebuilt on every call from chains of XOR
 * operations over char arrays, and then interned. In both handled branches the event is sent
 * before the editor is told to save or discard.
 */
package app.profileimage

import com.sellerex.id.SupercellId
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.DecisionDialogFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.profileimageeditor.ProfileImageEditorFragment

/**
 * Holds the editor to change and the dialog fragment used to reach the main activity. As a
 * two-argument function, it can be passed wherever a callback taking the dialog and its decision
 * is expected.
 */
internal class ProfileImageDecisionHandler(
    val editorFragment: ProfileImageEditorFragment,
    val decisionFragment: DecisionDialogFragment
) : Function2<DecisionDialogFragment, Decision, Unit> {
    /**
     * Only ordinals 0 and 1 do anything. Any other decision falls through the when, so no event is
     * sent and the editor is not changed.
     */
    override fun invoke(dialog: DecisionDialogFragment, decision: Decision) {
        // Branching on the ordinal ties the behaviour to the declaration order of Decision.
        // Reordering its constants would swap keep and discard with no compile error.
        when (decision.ordinal) {
            // Second decision: drop the edits and leave the editor
            1 -> {
                // The analytics service is looked up from the shared services on each call, not
                // held in a field.
                val analytics = SupercellId.sharedServices.analytics
                val categoryChars = CharArray(44)
                // This is the seed of the chain. Int.toChar keeps only the low 16 bits, so the
                // high bits of the two sign-extended constants cancel out.
                categoryChars[24] = (0xffffd940.toInt() xor 0xffffd960.toInt()).toChar()
                categoryChars[2] = (categoryChars[24].code xor 0x4f).toChar()
                categoryChars[27] = (categoryChars[2].code xor 0x19).toChar()
                categoryChars[35] = (categoryChars[2].code xor 0xa).toChar()
                categoryChars[38] = (categoryChars[24].code xor 0x64).toChar()
                categoryChars[8] = (categoryChars[38].code xor 0x14).toChar()
                categoryChars[1] = (categoryChars[24].code xor 0x52).toChar()
                categoryChars[43] = (categoryChars[38].code xor 0x23).toChar()
                categoryChars[14] = (categoryChars[24].code xor 0x45).toChar()
                categoryChars[39] = (categoryChars[8].code xor 0x39).toChar()
                categoryChars[37] = (categoryChars[14].code xor 0x45).toChar()
                categoryChars[4] = (categoryChars[1].code xor 0x1b).toChar()
                categoryChars[42] = (categoryChars[35].code xor 0xa).toChar()
                categoryChars[33] = (categoryChars[42].code xor 1).toChar()
                categoryChars[19] = (categoryChars[38].code xor 0x30).toChar()
                categoryChars[32] = (categoryChars[8].code xor 0x31).toChar()
                categoryChars[5] = (categoryChars[1].code xor 0x1e).toChar()
                categoryChars[28] = (categoryChars[42].code xor 0xa).toChar()
                categoryChars[17] = (categoryChars[39].code xor 0xd).toChar()
                categoryChars[23] = (categoryChars[42].code xor 0x42).toChar()
                categoryChars[31] = (categoryChars[1].code xor 0x1a).toChar()
                categoryChars[36] = (categoryChars[43].code xor 0x14).toChar()
                categoryChars[16] = (categoryChars[39].code xor 0x2c).toChar()
                categoryChars[15] = (categoryChars[39].code xor 0x49).toChar()
                categoryChars[22] = (categoryChars[17].code xor 0x44).toChar()
                categoryChars[6] = (categoryChars[8].code xor 0x35).toChar()
                categoryChars[9] = (categoryChars[33].code xor 7).toChar()
                categoryChars[18] = (categoryChars[42].code xor 6).toChar()
                categoryChars[13] = (categoryChars[14].code xor 0x17).toChar()
                categoryChars[7] = (categoryChars[8].code xor 0x70).toChar()
                categoryChars[21] = (categoryChars[36].code xor 1).toChar()
                categoryChars[20] = (categoryChars[2].code xor 0).toChar()
                categoryChars[40] = (categoryChars[14].code xor 4).toChar()
                categoryChars[12] = (categoryChars[17].code xor 0x11).toChar()
                categoryChars[3] = (categoryChars[36].code xor 0x15).toChar()
                categoryChars[30] = (categoryChars[43].code xor 0x24).toChar()
                categoryChars[11] = (categoryChars[36].code xor 7).toChar()
                categoryChars[34] = (categoryChars[33].code xor 9).toChar()
                categoryChars[0] = (categoryChars[6].code xor 0x35).toChar()
                categoryChars[41] = (categoryChars[4].code xor 5).toChar()
                categoryChars[29] = (categoryChars[14].code xor 0x45).toChar()
                categoryChars[10] = (categoryChars[30].code xor 0x20).toChar()
                categoryChars[26] = (categoryChars[15].code xor 0x41).toChar()
                categoryChars[25] = (categoryChars[6].code xor 0x36).toChar()
                // intern returns the pooled String instance, so repeated calls pass the same
                // category object to trackEvent.
                val category = String(categoryChars).intern()
                // The five-character action is built by the same chained XOR. Slot 3 is the seed
                // and every other slot follows from it in the listed order.
                val actionChars = CharArray(5)
                actionChars[3] = (0x1ffe xor 0x1f9d).toChar()
                actionChars[4] = (actionChars[3].code xor 8).toChar()
                actionChars[2] = (actionChars[4].code xor 2).toChar()
                actionChars[1] = (actionChars[2].code xor 5).toChar()
                actionChars[0] = (actionChars[1].code xor 0xf).toChar()
                val action = String(actionChars).intern()
                // The seven-character label is seeded at slot 0. Slots 5 and 6 read slot 2, which
                // reads slot 0, so these lines must keep their relative order.
                val labelChars = CharArray(7)
                labelChars[0] = (0xffffbb89.toInt() xor 0xffffbbcd.toInt()).toChar()
                labelChars[2] = (labelChars[0].code xor 0x37).toChar()
                labelChars[1] = (labelChars[0].code xor 0x2d).toChar()
                labelChars[5] = (labelChars[2].code xor 1).toChar()
                labelChars[6] = (labelChars[2].code xor 0x17).toChar()
                labelChars[3] = (labelChars[1].code xor 0xa).toChar()
                labelChars[4] = (labelChars[0].code xor 0x25).toChar()
                // The event is recorded before any state change, so it is sent even if the discard
                // or the navigation below throws.
                analytics.trackEvent(category, action, String(labelChars).intern())
                editorFragment.discardChanges()
                // Navigation goes through the dialog fragment's main activity. If that lookup
                // returns null, no back action happens, but the edits are already discarded and
                // the event already tracked.
                decisionFragment.getMainActivity()?.backAction()
            }
            // First decision: keep the edits
            0 -> {
                // This branch sends the same kind of event as the discard branch, but with its own
                // category, action and label constants.
                val analytics = SupercellId.sharedServices.analytics
                // This is another 44-slot category buffer, filled by a chain seeded at slot 17.
                // The same order dependence described for the discard branch applies here.
                val categoryChars = CharArray(44)
                categoryChars[17] = (0x5425 xor 0x5441).toChar()
                categoryChars[33] = (categoryChars[17].code xor 0xa).toChar()
                categoryChars[8] = (categoryChars[17].code xor 0x34).toChar()
                categoryChars[5] = (categoryChars[33].code xor 2).toChar()
                categoryChars[37] = (categoryChars[33].code xor 0x4e).toChar()
                categoryChars[22] = (categoryChars[8].code xor 0x70).toChar()
                categoryChars[16] = (categoryChars[8].code xor 0x15).toChar()
                categoryChars[19] = (categoryChars[17].code xor 0x10).toChar()
                categoryChars[24] = (categoryChars[33].code xor 0x4e).toChar()
                categoryChars[42] = (categoryChars[8].code xor 0x3f).toChar()
                categoryChars[41] = (categoryChars[19].code xor 0x18).toChar()
                categoryChars[29] = (categoryChars[19].code xor 0x54).toChar()
                categoryChars[3] = (categoryChars[29].code xor 0x46).toChar()
                categoryChars[27] = (categoryChars[3].code xor 0x10).toChar()
                categoryChars[9] = (categoryChars[37].code xor 0x49).toChar()
                categoryChars[13] = (categoryChars[3].code xor 0x14).toChar()
                categoryChars[10] = (categoryChars[16].code xor 0x26).toChar()
                categoryChars[4] = (categoryChars[29].code xor 0x49).toChar()
                categoryChars[26] = (categoryChars[13].code xor 0x13).toChar()
                categoryChars[1] = (categoryChars[5].code xor 0x1e).toChar()
                categoryChars[11] = (categoryChars[26].code xor 0x15).toChar()
                categoryChars[31] = (categoryChars[19].code xor 0x1c).toChar()
                categoryChars[38] = (categoryChars[29].code xor 0x64).toChar()
                categoryChars[18] = (categoryChars[41].code xor 5).toChar()
                categoryChars[36] = (categoryChars[19].code xor 7).toChar()
                categoryChars[14] = (categoryChars[27].code xor 0x13).toChar()
                categoryChars[40] = (categoryChars[27].code xor 0x17).toChar()
                categoryChars[12] = (categoryChars[14].code xor 0x10).toChar()
                categoryChars[21] = (categoryChars[4].code xor 0x1b).toChar()
                categoryChars[20] = (categoryChars[42].code xor 0).toChar()
                categoryChars[6] = (categoryChars[21].code xor 0x17).toChar()
                categoryChars[30] = (categoryChars[18].code xor 0x2a).toChar()
                categoryChars[15] = (categoryChars[36].code xor 0x53).toChar()
                categoryChars[32] = (categoryChars[20].code xor 0xe).toChar()
                categoryChars[0] = (categoryChars[38].code xor 0x14).toChar()
                categoryChars[25] = (categoryChars[10].code xor 0x30).toChar()
                categoryChars[35] = (categoryChars[5].code xor 9).toChar()
                categoryChars[43] = (categoryChars[9].code xor 0xe).toChar()
                categoryChars[2] = (categoryChars[27].code xor 0x19).toChar()
                categoryChars[7] = (categoryChars[38].code xor 0x64).toChar()
                categoryChars[23] = (categoryChars[14].code xor 0x48).toChar()
                categoryChars[28] = (categoryChars[15].code xor 0x45).toChar()
                categoryChars[34] = (categoryChars[22].code xor 0x47).toChar()
                categoryChars[39] = (categoryChars[12].code xor 0x1c).toChar()
                val category = String(categoryChars).intern()
                // The five-character action is seeded at slot 0. Slots 2 to 4 all derive from slot
                // 1, so slot 1 must be set before them.
                val actionChars = CharArray(5)
                actionChars[0] = (0xffffa7f3.toInt() xor 0xffffa790.toInt()).toChar()
                actionChars[1] = (actionChars[0].code xor 0xf).toChar()
                actionChars[4] = (actionChars[1].code xor 7).toChar()
                actionChars[3] = (actionChars[1].code xor 0xf).toChar()
                actionChars[2] = (actionChars[1].code xor 5).toChar()
                val action = String(actionChars).intern()
                // The four-character label is seeded at slot 0. Slot 3 depends on slot 2, so those
                // two lines must keep their order.
                val labelChars = CharArray(4)
                labelChars[0] = (0xffff93eb.toInt() xor 0xffff93b8.toInt()).toChar()
                labelChars[1] = (labelChars[0].code xor 0x32).toChar()
                labelChars[2] = (labelChars[0].code xor 0x25).toChar()
                labelChars[3] = (labelChars[2].code xor 0x13).toChar()
                analytics.trackEvent(category, action, String(labelChars).intern())
                // Unlike the discard branch, this branch makes no back call after saving.
                editorFragment.saveChanges()
            }
        }
    }
}
