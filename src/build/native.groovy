// Builds the replacement JNI libraries with gcc, after javac, whose -h option wrote the JNI headers
// (target/native/include/*.h) that the C files include, so gcc checks every Java_* function against
// its Java declaration:
//   stubs/native/*.c      -> target/native/libnativecore.so (loaded by TermiusSystem), on Debian's
//                            libssh, libsodium, OpenSSL and zlib (-dev packages, see .ci/run), and libssh2 1.11
//                            (security key signatures) from Debian trixie: its libssh2-1t64 and libssh2-1-dev
//                            packages for this machine's architecture, taken by name with apt-get from the
//                            machine's own Debian source with its suite set to trixie (sources and lists under
//                            target/apt), and unpacked into target/libssh2 once (rpath points there)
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
def run = { List cmd, String what, File dir = null ->
    def proc = cmd*.toString().execute(null, dir), msg = new StringBuffer(); proc.consumeProcessOutput(msg, msg)
    if (proc.waitFor() != 0) throw new IllegalStateException("$what failed:\n${cmd.join(' ')}\n$msg")
}
if (!ssh2.directory) {
    // the machine's own Debian source (its deb822 entry that lists bookworm) with trixie as its suite, and lists of its own
    def entry = (new File('/etc/apt/sources.list.d').listFiles() ?: []).findAll { it.name.endsWith('.sources') }.sort()
        .collectMany { it.text.split(/\n\s*\n/) as List }.find { it =~ /(?m)^Suites:.*\sbookworm(\s|$)/ }
    if (!entry) throw new IllegalStateException('no apt source in /etc/apt/sources.list.d/*.sources lists bookworm')
    def apt = new File(project.build.directory, 'apt'), lists = new File(apt, 'lists'), sources = new File(apt, 'trixie.sources')
    new File(lists, 'partial').mkdirs()
    sources.text = entry.replaceAll(/(?m)^Suites:.*$/, 'Suites: trixie') + '\n'
    def opts = ['-o', "Dir::Etc::SourceList=$sources", '-o', 'Dir::Etc::SourceParts=/dev/null', '-o', "Dir::State::Lists=$lists"]
    def tmp = new File(project.build.directory, 'libssh2.tmp'); tmp.deleteDir(); tmp.mkdirs()
    run(['apt-get', '-q'] + opts + ['update'], 'apt-get update')
    run(['apt-get', '-q'] + opts + ['download', 'libssh2-1t64', 'libssh2-1-dev'], 'apt-get download', tmp)
    def debs = tmp.listFiles().findAll { it.name.endsWith('.deb') }
    debs.each {
        run(['dpkg-deb', '-x', it, tmp], 'dpkg-deb')
        it.delete()
    }
    tmp.renameTo(ssh2)
    new File(out, 'libnativecore.so').delete() // built on another libssh2
    log.info("native: libssh2 from trixie's ${debs*.name} (apt-get) in $ssh2")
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
