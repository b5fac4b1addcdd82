// Stand-in for anko-commons (org.jetbrains.anko, not served here): the logger marker interface.
package org.jetbrains.anko

interface AnkoLogger
