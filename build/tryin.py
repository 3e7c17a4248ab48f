# usage: python3 build/tryin.py <checkout> [area ...]   (area = a file name in build/left-out without .txt)
# Brings every file of the named areas' left-out lists in (area = file name in build/left-out without .txt),
# then compiles repeatedly (mvn -q -o compile), leaving out again each file that has an error, until the
# rest compiles. The lists end up holding only what still fails (or depends on what fails). Logs: /tmp/tryin-<wt>-N.log
import subprocess, re, os, sys
wt = sys.argv[1]; os.chdir(wt); name = os.path.basename(wt.rstrip('/'))
def area(r):
    if r.startswith('cloud/'): return 'ixmerio'
    if r.startswith('com/tordano/'): return 'tordano'
    if r.startswith('com/ixderex/'): return 'common'
    if r.startswith('com/alnedex/halfclub/databinding/'): return 'databinding'
    if r.startswith('com/alnedex/halfclub/util/'): return 'util'
    if r.startswith('com/alnedex/halfclub/ui/'): return 'ui'
    if r.startswith('com/alnedex/halfclub/'): return 'data'
    return 'app-misc'
for a in sys.argv[2:]:
    open(f'build/left-out/{a}.txt', 'w').close()
it = 0
while True:
    it += 1
    p = subprocess.run('MAVEN_OPTS=-Xmx4g mvn -q -o compile', shell=True, capture_output=True, text=True)
    out = p.stdout + p.stderr
    open(f'/tmp/tryin-{name}-{it}.log', 'w').write(out)
    if p.returncode == 0: print('compiles after', it, 'rounds'); break
    files = set(re.findall(r'target/app-src/([^:\s\]]+\.(?:kt|java))', out))
    print('round', it, 'left out', len(files), flush=True)
    if not files: print(out[-3000:]); break
    for r in files:
        with open(f'build/left-out/{area(r)}.txt', 'a') as f: f.write('src/main/java/' + r + '\n')
for f in os.listdir('build/left-out'):
    p = 'build/left-out/' + f; l = sorted(set(open(p).read().split()))
    open(p, 'w').write(''.join(x + '\n' for x in l))
