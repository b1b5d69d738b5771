<?xml version="1.0" encoding="UTF-8"?>
<!-- Generates, for one res/layout/NAME.xml, the Kotlin file of package
     kotlinx.android.synthetic.main.NAME: one extension property per android:id="@+id/..."
     on Activity, Dialog, View and support Fragment, as kotlin-android-extensions did
     (without its view cache; a missing view throws NullPointerException on access). Run by Ant's <xslt> task with filenameparameter="layout". -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:android="http://schemas.android.com/apk/res/android">
  <xsl:output method="text" encoding="UTF-8"/>
  <xsl:param name="layout"/>
  <xsl:param name="rpackage"/>
  <xsl:key name="byId" match="*[starts-with(@android:id, '@+id/')]" use="@android:id"/>

  <xsl:template match="/">
    <xsl:text>@file:Suppress("unused", "NOTHING_TO_INLINE")&#10;</xsl:text>
    <xsl:text>package kotlinx.android.synthetic.main.</xsl:text>
    <xsl:value-of select="substring-before($layout, '.xml')"/>
    <xsl:text>&#10;&#10;import </xsl:text><xsl:value-of select="$rpackage"/><xsl:text>.R&#10;&#10;</xsl:text>
    <xsl:for-each select="//*[starts-with(@android:id, '@+id/')][local-name() != 'fragment']
                          [generate-id() = generate-id(key('byId', @android:id)[1])]">
      <xsl:variable name="id" select="substring-after(@android:id, '@+id/')"/>
      <xsl:variable name="cls"><xsl:call-template name="viewClass"/></xsl:variable>
      <xsl:for-each select="document('')/*/xsl:variable[@name='receivers']/r">
        <xsl:text>inline val </xsl:text><xsl:value-of select="@type"/><xsl:text>.</xsl:text>
        <xsl:value-of select="$id"/><xsl:text>: </xsl:text><xsl:value-of select="$cls"/>
        <xsl:text> get() = </xsl:text><xsl:value-of select="@call"/><xsl:text>findViewById&lt;</xsl:text>
        <xsl:value-of select="$cls"/><xsl:text>&gt;(R.id.</xsl:text><xsl:value-of select="$id"/><xsl:text>)!!&#10;</xsl:text>
      </xsl:for-each>
    </xsl:for-each>
  </xsl:template>

  <xsl:variable name="receivers">
    <r type="android.app.Activity" call=""/>
    <r type="android.app.Dialog" call=""/>
    <r type="android.view.View" call=""/>
    <r type="android.support.v4.app.Fragment" call="view!!."/>
  </xsl:variable>

  <xsl:template name="viewClass">
    <xsl:variable name="tag" select="local-name()"/>
    <xsl:choose>
      <xsl:when test="$tag = 'view' and @class"><xsl:value-of select="@class"/></xsl:when>
      <xsl:when test="$tag = 'include' or $tag = 'view'">android.view.View</xsl:when>
      <xsl:when test="contains($tag, '.')"><xsl:value-of select="$tag"/></xsl:when>
      <xsl:when test="$tag = 'View' or $tag = 'ViewGroup' or $tag = 'ViewStub' or $tag = 'TextureView' or $tag = 'SurfaceView'">
        <xsl:text>android.view.</xsl:text><xsl:value-of select="$tag"/>
      </xsl:when>
      <xsl:when test="$tag = 'WebView'">android.webkit.WebView</xsl:when>
      <xsl:otherwise><xsl:text>android.widget.</xsl:text><xsl:value-of select="$tag"/></xsl:otherwise>
    </xsl:choose>
  </xsl:template>
</xsl:stylesheet>
