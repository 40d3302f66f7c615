// Builds the replacement JNI libraries with gcc, after javac, whose -h option wrote the JNI headers
// (target/native/include/*.h) that the C files include, so gcc checks every Java_* function against
// its Java declaration:
//   stubs/native/*.c      -> target/native/libnativecore.so (loaded by TermiusSystem), on Debian's
//                            libssh, libsodium, OpenSSL and zlib (-dev packages, see .ci/run), and libssh2 1.11
//                            (security key signatures) from Debian trixie: its libssh2-1t64 and libssh2-1-dev
//                            packages for this machine's architecture, named by trixie's Packages index,
//                            fetched with curl and unpacked into target/libssh2 once (rpath points there)
//   stubs/native/mosh/*.c -> target/native/libmosh.so (loaded by MoshClient), a stand-in
// Surefire finds them through -Djava.library.path=target/native (argLine in pom.xml). jni.h comes
// from the JDK that runs Maven (java.home), else $JAVA_HOME; nothing arch-specific is named here.
def stubs = new File(project.basedir, 'stubs/native')
def out = new File(project.build.directory, 'native')
def headers = new File(out, 'include')
def jdk = [System.getProperty('java.home'), System.getenv('JAVA_HOME')].find { it && new File(it, 'include/jni.h').file }
if (!jdk) throw new IllegalStateException("jni.h not found under java.home or JAVA_HOME: a JDK (not a JRE) must run Maven")
['libssh/libssh.h', 'sodium.h', 'openssl/evp.h', 'zlib.h'].each {
    if (!new File("/usr/include/$it").file)
        throw new IllegalStateException("/usr/include/$it not found: apt-get install libssh-dev libsodium-dev libssl-dev zlib1g-dev")
}
def ssh2 = new File(project.build.directory, 'libssh2')
def run = { List cmd, String what ->
    def proc = cmd*.toString().execute(), msg = new StringBuffer(); proc.consumeProcessOutput(msg, msg)
    if (proc.waitFor() != 0) throw new IllegalStateException("$what failed:\n${cmd.join(' ')}\n$msg")
}
if (!ssh2.directory) {
    def mirror = 'http://deb.debian.org/debian', arch = 'dpkg --print-architecture'.execute().text.trim()
    def index = ['curl', '-sSf', "$mirror/dists/trixie/main/binary-$arch/Packages.gz"].execute()
    def files = [:], name = null
    new java.util.zip.GZIPInputStream(index.inputStream).eachLine('UTF-8') {
        if (it.startsWith('Package: ')) name = it.substring(9)
        else if (it.startsWith('Filename: ') && name in ['libssh2-1t64', 'libssh2-1-dev']) files[name] = it.substring(10)
    }
    if (index.waitFor() != 0 || files.size() != 2) throw new IllegalStateException("libssh2 not found in trixie's $arch index: $files")
    def tmp = new File(project.build.directory, 'libssh2.tmp'); tmp.deleteDir(); tmp.mkdirs()
    files.values().each {
        def deb = new File(tmp, it.tokenize('/')[-1])
        run(['curl', '-sSfo', deb, "$mirror/$it"], 'curl')
        run(['dpkg-deb', '-x', deb, tmp], 'dpkg-deb')
        deb.delete()
    }
    tmp.renameTo(ssh2)
    new File(out, 'libnativecore.so').delete() // built on another libssh2
    log.info("native: libssh2 from trixie's ${files.values()} in $ssh2")
}
def ssh2lib = new File(ssh2, 'usr/lib').listFiles().find { new File(it, 'libssh2.so.1').exists() }
def libraries = [
    [name: 'nativecore', dir: stubs, libs: ["-I$ssh2/usr/include", "-L$ssh2lib", "-Wl,-rpath,$ssh2lib", '-lssh2', '-lssh', '-lsodium', '-lcrypto', '-lz', '-lutil', '-lpthread']],
    [name: 'mosh', dir: new File(stubs, 'mosh'), libs: ['-lpthread']],
]
out.mkdirs()
libraries.each { lib ->
    def so = new File(out, "lib${lib.name}.so")
    def cFiles = (lib.dir.listFiles() ?: []).findAll { it.name.endsWith('.c') }.sort()
    if (!cFiles) throw new IllegalStateException("no C sources in ${lib.dir}")
    def inputs = (lib.dir.listFiles() as List).findAll { it.file } + ((headers.listFiles() ?: []) as List)
    if (so.file && inputs.every { it.lastModified() <= so.lastModified() }) { log.info("native: $so up to date"); return }
    def cmd = ['gcc', '-shared', '-fPIC', '-O2', '-g', '-Wall', '-Wextra', '-Werror', '-Wno-deprecated-declarations',
               "-I$jdk/include", "-I$jdk/include/linux", "-I$headers", "-I$stubs", '-o', so] + cFiles + lib.libs
    def t0 = System.currentTimeMillis()
    def proc
    try { proc = cmd*.toString().execute() }
    catch (IOException e) { throw new IllegalStateException('gcc not found: apt-get install gcc', e) }
    def msg = new StringBuffer(); proc.consumeProcessOutput(msg, msg)
    if (proc.waitFor() != 0) throw new IllegalStateException("gcc failed:\n${cmd.join(' ')}\n$msg")
    log.info("native: built $so in ${System.currentTimeMillis() - t0} ms")
}
