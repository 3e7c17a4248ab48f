// Runs in generate-sources: copies the sources that are not left out, puts each AAR's classes.jar on the
// class path, compiles and links the libraries' and the app's resources with aapt2, writes the R classes
// and Robolectric's test_config.properties.
import java.nio.file.*
import java.util.zip.*
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def fw = '/usr/share/android-framework-res/framework-res.apk'
def appPackage = 'com.alnedex.halfclub'
def fullRPackages = [appPackage, 'cloud.ixmerio.sdk', 'com.ixderex.common', 'com.ixderex.common_utils', 'androidx.core']

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("failed: ${cmd.take(2).join(' ')}\n${out}")
}

// 1. Sources: src/main/java less build/left-out/*.txt, plus stubs/java
def leftOut = [] as Set
new File(base, 'build/left-out').eachFileMatch(~/.*\.txt/) { f ->
    f.eachLine { l -> l = l.trim(); if (l && !l.startsWith('#')) leftOut << l }
}
def src = new File(base, 'src/main/java')
def appSrc = new File(target, 'app-src')
appSrc.deleteDir()
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = src.toPath().relativize(f.toPath()).toString()
    if (!leftOut.contains('src/main/java/' + rel)) {
        def t = new File(appSrc, rel); t.parentFile.mkdirs(); Files.copy(f.toPath(), t.toPath())
    }
}
def stubs = new File(base, 'stubs/java')
if (stubs.exists()) project.addCompileSourceRoot(stubs.path)
def rSrc = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(rSrc.path)

// 2. AARs: unpack, classes.jar (with libs/*.jar) on the class path
def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def o = new File(dir, e.name)
            if (e.directory) o.mkdirs() else { o.parentFile.mkdirs(); o.withOutputStream { it << z.getInputStream(e) } }
        }
    }
}
def libs = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def d = new File(target, "aars/${a.groupId}-${a.artifactId}")
    def jar = new File(d, 'classes-all.jar')
    if (!jar.exists()) {
        d.deleteDir(); unzip(a.file, d)
        def jars = [new File(d, 'classes.jar')] + (new File(d, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
        def seen = [] as Set
        new ZipOutputStream(new FileOutputStream(jar)).withCloseable { zo ->
            jars.findAll { it.exists() }.each { j ->
                new ZipFile(j).withCloseable { z ->
                    z.entries().each { e -> if (seen.add(e.name)) { zo.putNextEntry(new ZipEntry(e.name)); zo << z.getInputStream(e); zo.closeEntry() } }
                }
            }
        }
    }
    a.file = jar
    def h = new DefaultArtifactHandler('aar'); h.addedToClasspath = true; h.extension = 'jar'; h.language = 'java'
    a.artifactHandler = h
    if (a.scope != 'test') libs << d
}

// 3. Resources: each library's res compiled once, the app's each time
def zips = new File(target, 'res-zips'); zips.mkdirs()
def resArgs = []
libs.each { d ->
    def res = new File(d, 'res')
    if (!res.exists() || !res.list()) return
    def zip = new File(zips, d.name + '.zip')
    if (!zip.exists()) {
        def copy = new File(target, "aar-res/${d.name}"); copy.deleteDir(); copy.mkdirs()
        res.eachDir { dir ->
            def m = dir.name =~ /-v(\d+)/
            if (m.find() && (m.group(1) as int) > 30) return
            def t = new File(copy, dir.name); t.mkdirs()
            dir.eachFile { f -> Files.copy(f.toPath(), new File(t, f.name).toPath()) }
        }
        def macros = [:]
        copy.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name.endsWith('.xml')) (f.text =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2] }
        }
        copy.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            def t = f.text
            def n = t.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
                     .replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                     .replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros[name] }
            if (n != t) f.text = n
        }
        run(['aapt2', 'compile', '--dir', copy, '-o', zip])
    }
    resArgs += ['-R', zip]
}
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) {
    def zip = new File(zips, 'app.zip'); zip.delete()
    run(['aapt2', 'compile', '--dir', appRes, '-o', zip])
    resArgs += ['-R', zip]
}

// 4. Manifest: the libraries' <application> children merged into the app's
def dbf = DocumentBuilderFactory.newInstance(); dbf.namespaceAware = true
def ANDROID = 'http://schemas.android.com/apk/res/android'
def doc = dbf.newDocumentBuilder().parse(new File(base, 'src/main/AndroidManifest.xml'))
def app = doc.getElementsByTagName('application').item(0)
def byName = [:]
(0..<app.childNodes.length).each { i -> def n = app.childNodes.item(i); if (n.nodeType == 1) byName[n.getAttributeNS(ANDROID, 'name')] = n }
libs.each { d ->
    def mf = new File(d, 'AndroidManifest.xml'); if (!mf.exists()) return
    def ld = dbf.newDocumentBuilder().parse(mf)
    def pkg = ld.documentElement.getAttribute('package')
    def la = ld.getElementsByTagName('application').item(0); if (la == null) return
    (0..<la.childNodes.length).each { i ->
        def n = la.childNodes.item(i); if (n.nodeType != 1 || !(n.tagName in ['activity', 'service', 'receiver', 'provider', 'meta-data'])) return
        def walk; walk = { e ->
            def attrs = e.attributes
            (0..<attrs.length).each { k -> def at = attrs.item(k); at.value = at.value.replace('${applicationId}', appPackage) }
            def nm = e.getAttributeNS(ANDROID, 'name')
            if (e.tagName in ['activity', 'service', 'receiver', 'provider'] && nm) {
                if (nm.startsWith('.')) e.setAttributeNS(ANDROID, 'android:name', pkg + nm)
                else if (!nm.contains('.')) e.setAttributeNS(ANDROID, 'android:name', pkg + '.' + nm)
            }
            (0..<e.childNodes.length).each { c -> if (e.childNodes.item(c).nodeType == 1) walk(e.childNodes.item(c)) }
        }
        walk(n)
        def name = n.getAttributeNS(ANDROID, 'name')
        def have = byName[name]
        if (have != null && n.tagName in ['provider', 'service']) {
            (0..<n.childNodes.length).each { c -> def ch = n.childNodes.item(c); if (ch.nodeType == 1) have.appendChild(doc.importNode(ch, true)) }
        } else if (have == null) {
            def imp = doc.importNode(n, true); app.appendChild(imp); if (name) byName[name] = imp
        }
    }
}
def manifest = new File(target, 'AndroidManifest.xml')
TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(manifest))

// 5. Link
def apk = new File(target, 'resources.ap_'), rTxt = new File(target, 'R.txt')
def link = ['aapt2', 'link', '-I', fw, '--manifest', manifest, '--auto-add-overlay', '-o', apk,
            '--output-text-symbols', rTxt, '--min-sdk-version', '24', '--target-sdk-version', '34'] + resArgs
def assets = new File(base, 'src/main/assets')
if (assets.exists()) link += ['-A', assets]
run(link)

// 6. R classes: the full table for the app (and the packages whose R the code imports), each library's own symbols for it
def parse = { File f ->
    def m = [:] as LinkedHashMap
    f.eachLine { l ->
        def p = l.split(' ', 4)
        if (p.length == 4) m[p[1] + ' ' + p[2]] = [p[0], p[3]]
    }
    m
}
def table = parse(rTxt)
// give back styleable children that the API 29 table lacks (android:lStar), with the attr id of the library's R.txt
libs.each { d ->
    def f = new File(d, 'R.txt'); if (!f.exists()) return
    def lib = parse(f)
    lib.each { k, v ->
        if (!k.startsWith('styleable ') || v[0] != 'int' || table.containsKey(k)) return
        def child = k.substring(10)
        def parent = lib.keySet().findAll { it.startsWith('styleable ') && lib[it][0] == 'int[]' && child.startsWith(it.substring(10) + '_') && table.containsKey(it) }.max { it.length() }
        if (!parent) return
        def libIds = lib[parent][1].replaceAll(/[{} ]/, '').split(',').findAll { it }
        def id = libIds[v[1] as int]
        def ids = table[parent][1].replaceAll(/[{} ]/, '').split(',').findAll { it }
        def longer = table.findAll { kk, vv -> vv[0] == 'int[]' && kk.startsWith(parent + '_') }.keySet()
        def names = table.findAll { kk, vv -> vv[0] == 'int' && kk.startsWith(parent + '_') && !longer.any { kk.startsWith(it + '_') } }
            .collectEntries { kk, vv -> [(kk): ids[vv[1] as int]] }
        names[k] = id
        def sorted = names.entrySet().sort { Long.decode(it.value) }
        table[parent] = ['int[]', '{ ' + sorted.collect { it.value }.join(', ') + ' }']
        sorted.eachWithIndex { e, i -> table[e.key] = ['int', i.toString()] }
    }
}
def writeR = { String pkg, Map syms ->
    def byType = [:].withDefault { [] }
    syms.each { k, v -> def (type, name) = k.split(' '); byType[type] << [name, v] }
    def dir = new File(rSrc, pkg.replace('.', '/')); dir.mkdirs()
    new File(dir, 'R.java').withWriter { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        byType.each { type, list ->
            w << "  public static final class ${type} {\n"
            list.each { n, v -> w << "    public static final ${v[0]} ${n} = ${v[0] == 'int[]' ? '{' + v[1].replaceAll(/[{}]/, '') + '}' : v[1]};\n" }
            w << "  }\n"
        }
        w << "}\n"
    }
}
rSrc.deleteDir()
fullRPackages.each { writeR(it, table) }
def libSyms = [:].withDefault { [:] as LinkedHashMap }
libs.each { d ->
    def f = new File(d, 'R.txt'), mf = new File(d, 'AndroidManifest.xml')
    if (!f.exists() || !mf.exists()) return
    def pkg = dbf.newDocumentBuilder().parse(mf).documentElement.getAttribute('package')
    if (pkg in fullRPackages) return
    parse(f).keySet().each { k -> if (table.containsKey(k)) libSyms[pkg][k] = table[k] }
}
libSyms.each { pkg, syms -> if (syms) writeR(pkg, syms) }

// 7. Robolectric's view of the build
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=${manifest.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=${appPackage}\n"

// 8. The tests' PATH: a device has no su, so the test JVM's PATH holds only the programs the stand-ins run
def deviceBin = new File(target, 'device-bin'); deviceBin.mkdirs()
['ffmpeg', 'ffprobe'].each { p ->
    def bin = new File(deviceBin, p).toPath()
    if (!java.nio.file.Files.exists(bin, java.nio.file.LinkOption.NOFOLLOW_LINKS)) java.nio.file.Files.createSymbolicLink(bin, new File("/usr/bin/${p}").toPath())
}
