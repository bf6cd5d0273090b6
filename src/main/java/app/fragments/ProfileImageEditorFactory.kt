/*
 * A factory that builds a new profile image editor page each time the base factory asks for a
 * page.
 */
package app.fragments

import app.base.GeneratedFragmentFactory
import app.pages.EditorPage
import app.pages.impl.ProfileImageEditorPage

open class ProfileImageEditorFactory() : GeneratedFragmentFactory() {

    final override fun createPage(): EditorPage = ProfileImageEditorPage()

}
